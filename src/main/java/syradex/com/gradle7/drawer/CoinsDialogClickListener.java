/*
 * Builds the chain of dialogs behind the coins button. A first dialog shows the stored balance and
 * the premium cost, and its buttons lead either to a premium purchase or to a rewarded-ad offer.
 * The balance is stored under "coins" in the "coin" preferences, and premium is marked by the
 * presence of "prem" in "pre"; buying premium also removes the ad flags in "adson" and stores the
 * time in "time". Every dialog is built into the activity's shared exitDialogBuilder field, and
 * each step overwrites it, so a handler that reads that field sees whichever builder was stored
 * last.
 */
package syradex.com.gradle7.drawer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import syradex.com.gradle7.AppOpenManager;
import syradex.com.gradle7.MyApplication;

/**
 * Click handler that rebuilds the whole dialog chain on every click. It holds no state of its own;
 * all its state goes through the activity's public fields.
 */
public final class CoinsDialogClickListener implements View.OnClickListener {
    /**
     * The activity whose preferences, balance, builder and ad fields every handler here reads and
     * writes.
     */
    public final drawer drawerActivity;

    public CoinsDialogClickListener(drawer drawerInstance) {
        this.drawerActivity = drawerInstance;
    }

    @Override
    public void onClick(View view) {
        // Re-reads the balance on each click, defaulting to 0 when none was saved, and caches it
        // in the activity's coins field; the messages of this dialog and of the nested dialogs
        // print that cached value.
        drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
        int numStates1 = drawerActivity.prefs.getInt("coins", 0);
        drawerActivity.coins = numStates1;

        // A fresh builder on each click keeps buttons from an earlier chain from carrying over,
        // and setCancelable(false) means only a button can close the dialog.
        drawerActivity.exitDialogBuilder = new AlertDialog.Builder(drawerActivity, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
        drawerActivity.exitDialogBuilder.setIcon(R.drawable.noads);
        drawerActivity.exitDialogBuilder.setCancelable(false);
        drawerActivity.exitDialogBuilder.setTitle("Remove Ads Free...!");
        drawerActivity.exitDialogBuilder.setMessage("\n\u25c9 " + drawerActivity.coinsRequired + " Coins required to Upgrade.\n\n\u25c9 Download more " + drawerActivity.getString(R.string.appcatname) + "s and Watch Ads to earn free coins and get PREMIMUM.\n\n\n\u25c9 Your coin balance is " + drawerActivity.coins + ".\n");

        // The dialog closes by itself after any button handler runs, so "Close" needs no action.
        drawerActivity.exitDialogBuilder.setPositiveButton(
                "Close",
                new NoOpClickListener());

        drawerActivity.exitDialogBuilder.setNeutralButton(
                "Remove Ads",
                new Choice() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        drawerActivity.prefs = drawerActivity.getSharedPreferences("pre", Context.MODE_PRIVATE);

                        // Premium is marked by the key's presence alone, and its value is written
                        // as an empty string, so an existing key blocks a second purchase without
                        // touching the balance.
                        if (drawerActivity.prefs.contains("prem")) {
                            drawerActivity.toastMessage = "Premimum is already Active";
                            drawerActivity.showToast();


                        } else
                        {
                        drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                        int coin = drawerActivity.prefs.getInt("coins", 0);
                        // Same as coin >= coinsRequired: with a requirement of 50, a balance of 50
                        // passes because 50 > 49, while a balance of 49 goes to the
                        // not-enough-coins dialog.
                        if (coin > (drawerActivity.coinsRequired-1)) {
                            // Removing both keys turns the ad flags off; downloaded.onStart, for
                            // example, enables ads only while "adsareon" is present in these
                            // preferences.
                            SharedPreferences.Editor editor11 = drawerActivity.getSharedPreferences("adson", Context.MODE_PRIVATE).edit();
                            editor11.remove("adson");
                            editor11.remove("adsareon");
                            editor11.apply();

                            // Mode 0 is Context.MODE_PRIVATE. The empty-string value is never read
                            // back; only the key's presence matters.
                            drawerActivity.prefs = drawerActivity.getSharedPreferences("pre", 0);
                            drawerActivity.editor = drawerActivity.prefs.edit();
                            drawerActivity.editor.putString("prem", "");
                            drawerActivity.editor.apply();

// Decrease coins
                            int newCoins = drawerActivity.coins - drawerActivity.coinsRequired;

                            // The saved balance is computed from the coins field cached when the
                            // first dialog opened, not from the value just read. For example, a
                            // cached 60 with a requirement of 50 saves and displays 10.
                            drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                            drawerActivity.editor = drawerActivity.prefs.edit();
                            drawerActivity.editor.putInt("coins", newCoins);
                            drawerActivity.editor.apply();

// Update UI
                            String coinStr = String.valueOf(newCoins);
                            // The coinicontext view must exist in the activity's current layout;
                            // the label is set directly with the new balance.
                            TextView coinTextView = drawerActivity.findViewById(R.id.coinicontext);
                            coinTextView.setText(coinStr);

// Save activation time
                            drawerActivity.prefs = drawerActivity.getSharedPreferences("time", Context.MODE_PRIVATE);

                            // The activation moment is stored as epoch milliseconds under
                            // "prem_active_time" in the "time" preferences.
                            drawerActivity.editor = drawerActivity.prefs.edit();

// ✅ Store activation time
                            drawerActivity.editor.putLong("prem_active_time", System.currentTimeMillis());
                            drawerActivity.editor.apply();

                            // Calls the activity's onStart directly, so its start-time logic runs
                            // again now that the premium and ad preferences have changed.
                            drawerActivity.onStart();
                            // Cancel App Open Ad
                            AppOpenManager appOpenManager = MyApplication.appOpenManager;
                            // Drops any app-open ad already cached in the application's manager,
                            // detaching its callback first; MyApplication.appOpenManager must be
                            // non-null at this point.
                            if (appOpenManager.appOpenAd != null) {
                                appOpenManager.appOpenAd.setFullScreenContentCallback(null);
                                appOpenManager.appOpenAd = null;
                            }

                            drawerActivity.toastMessage = "Premimum Active for 3 Days| Ads are OFF";
                            drawerActivity.showToast();
                        }
                        else {
                            // The not-enough-coins path replaces the shared builder. When the
                            // offline branch of "Watch Ad" shows exitDialogBuilder again, it
                            // therefore shows this dialog.
                            drawerActivity.exitDialogBuilder = new AlertDialog.Builder(drawerActivity, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
                            drawerActivity.exitDialogBuilder.setIcon(R.drawable.coinicon);
                            drawerActivity.exitDialogBuilder.setCancelable(false);
                            drawerActivity.exitDialogBuilder.setTitle("Not Enough Coins.....!");
                            drawerActivity.exitDialogBuilder.setMessage("\u1bd3\u2605 Watch Ad and get free coins.\n\n\u1bd3\u2605 Each Ad will give 10 coins.\n\n\u1bd3\u2605 Your coin balance is " + drawerActivity.coins + ".\n");

                            drawerActivity.exitDialogBuilder.setPositiveButton(
                                    "Watch Ad",
                                    new WatchAd(this) {
                                        public void onClick(DialogInterface dialogInterface1, int i1) {
                                            // When offline, the current shared builder is shown
                                            // again, because the dialog has already closed after
                                            // the button press; a toast explains why, and no ad
                                            // request is made.
                                            if(!drawerActivity.isOnline()) {
                                                drawerActivity.exitDialogBuilder.show();
                                                drawerActivity.toastMessage = "No Internet Connection\nTurn Internet Connection ON | Try Again";
                                                drawerActivity.showToast();

                                            } else {
                                                // With no cached ad, one is loaded while a
                                                // non-cancelable progress dialog covers the screen;
                                                // only one of the two load callbacks dismisses it.
                                                if (drawerActivity.rewardedAd == null) {
                                                    // Show a progress dialog while the ad loads
                                                ProgressDialog progressDialog = new ProgressDialog(drawerActivity, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
                                                progressDialog.setMessage("Loading,  please wait...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();

                                                AdRequest adRequest = new AdRequest.Builder().build();

                                                    // The ad unit ID comes from the rewarded string
                                                    // resource, and both the load callback and the
                                                    // listener passed to show are built from this
                                                    // handler.
                                                    RewardedAd.load(drawerActivity, drawerActivity.getString(R.string.rewarded), adRequest, new TenCoinsDrawerHolder(this) {

                                                        @Override
                                                        public void onAdLoaded(RewardedAd ad) {
                                                            // Keeping the loaded ad in the activity means a
                                                            // later tap takes the cached-ad branch below instead
                                                            // of loading again.
                                                            drawerActivity.rewardedAd = ad;
                                                            progressDialog.dismiss();
                                                            drawerActivity.rewardedAd.show(drawerActivity, new TenCoinRewardAction(this));
                                                        }

                                                        // The field is cleared so the next tap tries a fresh
                                                        // load, and the failure is reported only by a toast.
                                                        @Override
                                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                            // Handle the error.
                                                            drawerActivity.rewardedAd = null;
                                                            progressDialog.dismiss();
                                                            drawerActivity.toastMessage = "Ad Not Available. Try again Later...!";
                                                            drawerActivity.showToast();

                                                        }
                                                    });
                                            } else {
                                                    // A cached ad is shown directly, and the reward
                                                    // handler reads the stored balance again instead of
                                                    // using the cached coins field.
                                                    drawerActivity.rewardedAd.show(drawerActivity, new OnUserEarnedRewardListener() {
                                                        @Override
                                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                                            // Handle the reward.
                                                            drawer.loadRewardedAd(drawerActivity);
                                                            drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                                                            int coin1 = drawerActivity.prefs.getInt("coins", 0);
                                                            // For example, a stored 40 becomes 50, which is
                                                            // saved, written to coinicontext and put in the
                                                            // toast.
                                                            coin1 = coin1 + 10;
                                                            drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                                                            drawerActivity.editor = drawerActivity.prefs.edit();
                                                            drawerActivity.editor.putInt("coins", coin1);
                                                            drawerActivity.editor.apply();


                                                            String numStr = String.valueOf(coin1);
                                                            TextView myTextView = drawerActivity.findViewById(R.id.coinicontext);
                                                            myTextView.setText(numStr);

                                                            // Taps the activity's no-ads card in code, so that
                                                            // card's click handler runs again after the reward.
                                                            drawerActivity.noAdsCard.performClick();
                                                            drawerActivity.toastMessage = "10 Coins Earned | Balance " + coin1 + " ";
                                                            drawerActivity.showToast();


                                                        }

                                                    });

                                                }
                                            }


                                        }
                                    });

                            // "Back" closes this dialog and triggers the no-ads card again.
                            drawerActivity.exitDialogBuilder.setNegativeButton("Back", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface1, int i1) {
                                    dialogInterface1.dismiss();
                                    drawerActivity.noAdsCard.performClick();

                                }
                            });

                            drawerActivity.exitDialogBuilder.create();
                            drawerActivity.exitDialogBuilder.show();


                        }
                    }
                    }


                });



        // "Get Coins" offers the same rewarded-ad flow as the not-enough-coins dialog, under a
        // different title and with a toast that omits the amount.
        drawerActivity.exitDialogBuilder.setNegativeButton(
                "Get Coins",
                new Choice() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The builder is replaced again, so the offline branch below shows this
                        // dialog once more.
                        drawerActivity.exitDialogBuilder = new AlertDialog.Builder(drawerActivity, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
                        drawerActivity.exitDialogBuilder.setIcon(R.drawable.coinicon);
                        drawerActivity.exitDialogBuilder.setCancelable(false);
                        drawerActivity.exitDialogBuilder.setTitle("Get Free Coins.....!");
                        drawerActivity.exitDialogBuilder.setMessage("\u1bd3\u2605 Watch Ad and get free coins.\n\n\u1bd3\u2605 Each Ad will give 10 coins.\n\n\u1bd3\u2605 Your coin balance is " + drawerActivity.coins + ".\n");

                        drawerActivity.exitDialogBuilder.setPositiveButton(
                                "Watch Ad",
                                new WatchAd(this) {
                                    public void onClick(DialogInterface dialogInterface1, int i1) {
                                        if(!drawerActivity.isOnline()) {
                                            drawerActivity.exitDialogBuilder.show();
                                            drawerActivity.toastMessage = "No Internet Connection\nTurn Internet Connection ON | Try Again";
                                            drawerActivity.showToast();

                                        } else {
                                        // Same loading rule as the purchase path: a non-cancelable
                                        // progress dialog stays up until the load succeeds or
                                        // fails.
                                        if (drawerActivity.rewardedAd == null) {
                                            // Show a progress dialog while the ad loads
                                        ProgressDialog progressDialog = new ProgressDialog(drawerActivity, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
                                        progressDialog.setMessage("Loading,  please wait...");
                                        progressDialog.setCancelable(false);
                                        progressDialog.show();

                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        RewardedAd.load(drawerActivity, drawerActivity.getString(R.string.rewarded), adRequest, new CoinsDrawerHolder(this) {

                                            @Override
                                            public void onAdLoaded(RewardedAd ad) {
                                                // The loaded ad is kept in the activity, so later
                                                // taps go to the cached branch.
                                                drawerActivity.rewardedAd = ad;
                                                progressDialog.dismiss();
                                                drawerActivity.rewardedAd.show(drawerActivity, new CoinRewardAction(this));
                                            }

                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error.
                                                drawerActivity.rewardedAd = null;
                                                progressDialog.dismiss();
                                                drawerActivity.toastMessage = "Ad Not Available. Try again Later...!";
                                                drawerActivity.showToast();

                                            }
                                        });
                                    } else {
                                        // A cached ad is shown at once; its reward adds 10 to the
                                        // stored balance, for example 0 becomes 10.
                                        drawerActivity.rewardedAd.show(drawerActivity, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Handle the reward.
                                                drawer.loadRewardedAd(drawerActivity);
                                                drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                                                int coin = drawerActivity.prefs.getInt("coins", 0);
                                                coin = coin + 10;
                                                drawerActivity.prefs = drawerActivity.getSharedPreferences("coin", Context.MODE_PRIVATE);
                                                drawerActivity.editor = drawerActivity.prefs.edit();
                                                drawerActivity.editor.putInt("coins", coin);
                                                drawerActivity.editor.apply();


                                                String numStr = String.valueOf(coin);
                                                TextView myTextView = drawerActivity.findViewById(R.id.coinicontext);
                                                myTextView.setText(numStr);

                                                drawerActivity.noAdsCard.performClick();
                                                drawerActivity.toastMessage = "Coins Earned | Balance " +  coin + " ";
                                                drawerActivity.showToast();


                                            }

                                        });

                                    }
                                    }

                                }

                            });
                        drawerActivity.exitDialogBuilder.setNegativeButton("Back", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface1, int i1) {
                                dialogInterface1.dismiss();
                                drawerActivity.noAdsCard.performClick();

                            }
                        });


                        drawerActivity.exitDialogBuilder.create();
                        drawerActivity.exitDialogBuilder.show();

                    }
                });

        // Only the first dialog is shown here. Its three buttons must be attached before this
        // call, and the nested dialogs are built only when their buttons are pressed.
        drawerActivity.exitDialogBuilder.show();

    }

    /** The "Remove Ads" and "Get Coins" buttons of the coins dialog. */
    public abstract class Choice implements DialogInterface.OnClickListener {
        /**
         * Keeps an explicit reference to the enclosing listener; Choice is an inner class, so each
         * instance is tied to one listener.
         */
        public final CoinsDialogClickListener parent0 = CoinsDialogClickListener.this;
    }

    /** The "Watch Ad" button of the dialog that a choice opens. */
    public abstract static class WatchAd implements DialogInterface.OnClickListener {
        /**
         * The choice handler that created this watch-ad handler; it passes itself in from inside
         * its own onClick.
         */
        public final Choice parent1;

        public WatchAd(Choice parent1) {
            this.parent1 = parent1;
        }
    }
}
