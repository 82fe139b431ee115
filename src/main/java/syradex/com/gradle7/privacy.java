/*
 * Sets the privacy layout, then recolours the status bar, top bar, page background and policy text
 * from one night check made on create.
 */
package syradex.com.gradle7;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.areej.shah.urdu.novels.offline.R;

/**
 * Shows the app's privacy policy, in the night or day colours the "night_eng" preference picks.
 */
public class privacy extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        boolean night = getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng");
        // One colour serves both the status bar and the top bar so that they match.
        int bar = getResources().getColor(night ? R.color.darktop : R.color.colorPrimary);
        getWindow().setStatusBarColor(bar);
        findViewById(R.id.toplayout).setBackgroundColor(bar);
        // Night gives white text on the menu background; day gives the daytext colour on white.
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(night ? R.color.menubackground : R.color.white));
        ((TextView) findViewById(R.id.policy)).setTextColor(getResources().getColor(night ? R.color.white : R.color.daytext));
    }
}
