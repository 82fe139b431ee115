/*
 * Robolectric tests of the drawer screen's modes. Night and day themes and the Urdu language apply
 * in place. Rewarded ads earn coins, and coins buy three days without ads. Premium expiry brings
 * the ads back. State lives in SharedPreferences files such as night_eng, ur, coin, pre, time and
 * adson. The tests check those files along with the screen's adsEnabled flag and held ad fields.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;

import syradex.com.gradle7.drawer.cat;
import syradex.com.gradle7.drawer.drawer;

public class ModesTest extends AppRun {

    private static String coinText(drawer main) {
        return ((TextView) main.findViewById(R.id.coinicontext)).getText().toString();
    }

    private static String title(drawer main, int position) {
        return ((TextView) main.adapter.getView(position, null, main.bookList).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void nightAndDayModeApplyInPlaceKeepingThePlace() {
        drawer main = loadedMain();
        InterstitialAd ad = main.interstitialAd;
        // The scroll offset must survive both a pause and resume and the in-place theme change.
        main.mainScroll.scrollTo(0, 120);
        comeBack(main);
        assertEquals(120, main.mainScroll.getScrollY());
        click(main, R.id.night);
        // The night button shows the held interstitial first, which sets its callback.
        assertTrue(ad.callback != null);
        idle(200);
        assertTrue(prefs("night_eng").contains("savefor_night_eng"));
        assertEquals("Theme Changed: Night/Dark Mode Active", toast());
        assertEquals(main.getResources().getColor(R.color.darktop), main.getWindow().getStatusBarColor());
        assertEquals(120, main.mainScroll.getScrollY());
        // Other screens read the same flag, so they also start with the dark status bar.
        assertEquals(main.getResources().getColor(R.color.darktop), launch(cat.class).getWindow().getStatusBarColor());

        main.interstitialAd = null;
        click(main, R.id.day);
        assertFalse(prefs("night_eng").contains("savefor_night_eng"));
        assertEquals(main.getResources().getColor(R.color.colorPrimary), main.getWindow().getStatusBarColor());
    }

    @Test
    public void languageAppliesInPlaceAndOnEveryScreen() {
        drawer main = loadedMain();
        main.interstitialAd = null;
        click(main, R.id.language);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(has("ur"));
        assertEquals("Application Language changed to: URDU", toast());
        assertEquals("دریا کا راستہ", title(main, 0));
        // Urdu also switches the window to right-to-left layout.
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        TextView catTitle = launch(cat.class).findViewById(R.id.urdutitle);
        assertTrue(catTitle.getText().toString().endsWith("کی کیٹگری"));

        click(main, R.id.language);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(has("ur"));
        assertEquals("The River Road", title(main, 0));
    }

    @Test
    public void rewardedAdsEarnTenCoinsFromBothDialogs() {
        drawer main = launch(drawer.class);
        assertEquals("0", coinText(main));
        click(main, R.id.noadscard);
        press(DialogInterface.BUTTON_NEGATIVE);
        // The positive button of the dialog opened by the negative button watches a rewarded ad
        // worth 10 coins.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(10, prefs("coin").getInt("coins", 0));
        assertEquals("10", coinText(main));
        assertEquals("Coins Earned | Balance 10 ", toast());

        main.rewardedAd = null;
        click(main, R.id.removeads);
        // The second route earns 10 coins even though rewardedAd was cleared first. Earning coins
        // never turns on premium.
        press(DialogInterface.BUTTON_NEUTRAL);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(20, prefs("coin").getInt("coins", 0));
        assertEquals("10 Coins Earned | Balance 20 ", toast());
        assertFalse(prefs("pre").contains("prem"));

        offline();
        click(main, R.id.noadscard);
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        // Offline, no coins are added.
        assertEquals(20, prefs("coin").getInt("coins", 0));
        assertTrue(toast().startsWith("No Internet Connection"));
    }

    @Test
    public void removeAdsTakesTheCoinsAndTurnsAdsOffForThreeDays() {
        prefs("coin").edit().putInt("coins", 105).commit();
        drawer main = launch(drawer.class);
        assertTrue(main.adsEnabled);
        assertNotNull(MyApplication.appOpenManager.appOpenAd);
        click(main, R.id.noadscard);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Premimum Active for 3 Days| Ads are OFF", toast());
        assertTrue(prefs("pre").contains("prem"));
        // Premium costs 100 coins: 105 − 100 leaves 5. Buying also removes adsareon and drops the
        // app-open ad.
        assertEquals(5, prefs("coin").getInt("coins", 0));
        assertEquals("5", coinText(main));
        assertFalse(prefs("adson").contains("adsareon"));
        assertFalse(main.adsEnabled);
        assertNull(MyApplication.appOpenManager.appOpenAd);

        click(main, R.id.noadscard);
        press(DialogInterface.BUTTON_NEUTRAL);
        // A second purchase during premium is refused and charges nothing.
        assertEquals("Premimum is already Active", toast());
        assertEquals(5, prefs("coin").getInt("coins", 0));
    }

    @Test
    public void tooFewCoinsBuyNothing() {
        // 99 is one coin short of the price, so nothing changes.
        prefs("coin").edit().putInt("coins", 99).commit();
        drawer main = launch(drawer.class);
        click(main, R.id.noadscard);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prefs("pre").contains("prem"));
        assertEquals(99, prefs("coin").getInt("coins", 0));
        assertTrue(main.adsEnabled);
    }

    @Test
    public void adsStayOffUnderPremiumAndComeBackAfterThreeDays() {
        prefs("pre").edit().putString("prem", "").commit();
        // One minute is left of PREMIUM_MILLIS, so premium holds and no interstitial or rewarded
        // ad loads.
        prefs("time").edit().putLong("prem_active_time", System.currentTimeMillis() - drawer.PREMIUM_MILLIS + 60000).commit();
        drawer main = launch(drawer.class);
        assertFalse(main.adsEnabled);
        assertNull(main.interstitialAd);
        assertNull(main.rewardedAd);
        closeActivities();

        // Exactly PREMIUM_MILLIS elapsed counts as expired, and the prem flag is removed.
        prefs("time").edit().putLong("prem_active_time", System.currentTimeMillis() - drawer.PREMIUM_MILLIS).commit();
        main = launch(drawer.class);
        assertFalse(prefs("pre").contains("prem"));
        closeActivities();

        prefs("pre").edit().putString("prem", "").commit();
        // A start time a minute in the future also ends premium, and the ads come back on.
        prefs("time").edit().putLong("prem_active_time", System.currentTimeMillis() + 60000).commit();
        main = launch(drawer.class);
        assertFalse(prefs("pre").contains("prem"));
        assertTrue(prefs("adson").contains("adsareon"));
        assertTrue(main.adsEnabled);
        assertNotNull(main.interstitialAd);
    }

    @Test
    public void recentBookShowsTheInterstitialFirst() {
        prefs("dlnk_recent").edit().putString("dlnk_recent", "n1").commit();
        drawer main = launch(drawer.class);
        InterstitialAd ad = main.interstitialAd;
        assertNotNull(ad);
        main.findViewById(R.id.recent1).performClick();
        // With an interstitial held, the reader does not start at once. It starts only after the
        // ad step, here within 100 ms of idling.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        idle(100);
        assertEquals(mainreadingdownload.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
