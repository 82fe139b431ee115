/*
 * Menu click handler that opens the privacy screen. The given context builds the intent, and the
 * drawer activity launches it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.privacy;

public final class PrivacyMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;
    /**
     * Serves only as the package reference when the intent is built.
     */
    public final Context context;

    public PrivacyMenuListener(drawer drawerActivity, Context context) {
        this.drawerActivity = drawerActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, privacy.class);
        drawerActivity.startActivity(intent);
    }
}
