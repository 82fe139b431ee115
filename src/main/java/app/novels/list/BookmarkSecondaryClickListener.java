package app.novels.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.e_2;

import android.support.v4.media.b_2;

import util.PrefsUtils;

import syradex.com.gradle7.bookmarksdownload;

public final class BookmarkSecondaryClickListener implements View.OnClickListener {
    public final bookmarksdownload owner;

    public BookmarkSecondaryClickListener(bookmarksdownload owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.prefs = PrefsUtils.openPrefs(b_2.i("bk_b1"), bookmarksdownload.novelKey, owner, Context.MODE_PRIVATE);
        SharedPreferences prefs2 = owner.prefs;

        // aa is read from the bks_b1 entry of the bk_b1 file opened just above.
        int aa = e_2.f(b_2.i("bks_b1"), bookmarksdownload.novelKey, prefs2, 0);

        owner.prefs = PrefsUtils.openPrefs(b_2.i("sharefile"), bookmarksdownload.novelKey, owner, Context.MODE_PRIVATE);
        int bb = owner.prefs.getInt(b_2.i("intkey").append(bookmarksdownload.novelKey).toString(), 0);

        // Stores aa minus one. BookListAdapter shows the stored value plus one, so aa comes back
        // as the displayed page.
        owner.prefs.edit().putInt(b_2.i("intkey").append(bookmarksdownload.novelKey).toString(), aa-1).commit();


        // commit writes synchronously, so the new value is stored before dummyButton's listener
        // runs.
        owner.dummyButton.performClick();

    }
}
