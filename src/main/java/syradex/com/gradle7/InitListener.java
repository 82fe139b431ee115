/*
 * Completion listener handed to the ads SDK start-up in MyApplication; it ignores the reported
 * status and does nothing.
 */
package syradex.com.gradle7;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
