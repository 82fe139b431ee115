/*
 * Shows a language dialog when a view is clicked. Urdu or English is recorded as the presence or
 * absence of key "ur" in the "ur" preferences, and other screens read that to pick their layouts.
 * Each choice resets two counters on the owning drawer activity and saves the main scroll offsets
 * and book list state. It then re-applies theme and layout, runs onResume, re-attaches scroll
 * listeners and turns on nested scrolling for the book list. The builder is stored in the owner's
 * exitDialogBuilder field, the same field other dialog listeners write, so the last dialog built
 * replaces it.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

public final class LanguageDialogListener implements View.OnClickListener {
    public LanguageDialogListener(drawer activity) {
        this.owner = activity;
    }
    public final drawer owner;

    @Override
    public final void onClick(View v) {
        this.owner.exitDialogBuilder = new AlertDialog.Builder(this.owner, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
        this.owner.exitDialogBuilder.setIcon(R.drawable.language);
        this.owner.exitDialogBuilder.setTitle("Select Language");
        this.owner.exitDialogBuilder.setMessage("\u25c9 Please select appliccation language below\n");
        this.owner.exitDialogBuilder.setPositiveButton("Urdu", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // Only the key's presence matters, so an empty string is stored; fav checks
                // contains("ur") to load its Urdu layouts.
                LanguageDialogListener.this.owner.prefs = LanguageDialogListener.this.owner.getSharedPreferences("ur", Context.MODE_PRIVATE);
                LanguageDialogListener.this.owner.editor = LanguageDialogListener.this.owner.prefs.edit();
                LanguageDialogListener.this.owner.editor.putString("ur", "");
                // commit() writes synchronously, so the choice is stored before the layout is
                // rebuilt below.
                LanguageDialogListener.this.owner.editor.commit();
                // Both counters go back to 0 on every language change, whichever language is
                // picked.
                LanguageDialogListener.this.owner.selectionSet = 0;
                LanguageDialogListener.this.owner.adShown = 0;
                LanguageDialogListener.this.owner.mainScroll = LanguageDialogListener.this.owner.findViewById(R.id.mainsv);
                // Scroll offsets and list state are read before applyThemeAndLayout runs, so they
                // describe the screen the user was looking at.
                LanguageDialogListener.this.owner.scrollX = LanguageDialogListener.this.owner.mainScroll.getScrollX();
                LanguageDialogListener.this.owner.scrollY = LanguageDialogListener.this.owner.mainScroll.getScrollY();
                LanguageDialogListener.this.owner.listState = LanguageDialogListener.this.owner.bookList.onSaveInstanceState();
                LanguageDialogListener.this.owner.toastMessage = "Application Language changed to: URDU";
                LanguageDialogListener.this.owner.showToast();
                // The order matters: layout first, then onResume, and listeners and nested
                // scrolling only after both have run.
                LanguageDialogListener.this.owner.applyThemeAndLayout();
                LanguageDialogListener.this.owner.onResume();
                LanguageDialogListener.this.owner.setupScrollListeners();
                LanguageDialogListener.this.owner.bookList.setNestedScrollingEnabled(true);
            }
        });
        this.owner.exitDialogBuilder.setNegativeButton("English", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                LanguageDialogListener.this.owner.prefs = LanguageDialogListener.this.owner.getSharedPreferences("ur", Context.MODE_PRIVATE);
                LanguageDialogListener.this.owner.editor = LanguageDialogListener.this.owner.prefs.edit();
                // Removing the key means English; if the key is already absent, the remove changes
                // nothing and the rest still runs.
                LanguageDialogListener.this.owner.editor.remove("ur");
                LanguageDialogListener.this.owner.editor.commit();
                LanguageDialogListener.this.owner.selectionSet = 0;
                LanguageDialogListener.this.owner.adShown = 0;
                LanguageDialogListener.this.owner.mainScroll = LanguageDialogListener.this.owner.findViewById(R.id.mainsv);
                LanguageDialogListener.this.owner.scrollX = LanguageDialogListener.this.owner.mainScroll.getScrollX();
                LanguageDialogListener.this.owner.scrollY = LanguageDialogListener.this.owner.mainScroll.getScrollY();
                LanguageDialogListener.this.owner.listState = LanguageDialogListener.this.owner.bookList.onSaveInstanceState();
                LanguageDialogListener.this.owner.toastMessage = "Application Language changed to: English";
                LanguageDialogListener.this.owner.showToast();
                LanguageDialogListener.this.owner.applyThemeAndLayout();
                LanguageDialogListener.this.owner.onResume();
                LanguageDialogListener.this.owner.setupScrollListeners();
                LanguageDialogListener.this.owner.bookList.setNestedScrollingEnabled(true);
            }
        });
        // Close only dismisses the dialog and leaves the stored language as it was.
        this.owner.exitDialogBuilder.setNeutralButton("Close", new LanguageDismissListener());
        this.owner.exitDialogBuilder.show();
    }
}
