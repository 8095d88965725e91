/*
 * Gate in front of sendPrompt() on the home screen. When the static adRemoved flag is set, the
 * prompt is sent directly. Otherwise a dialog asks the user to watch a rewarded ad: Cancel just
 * closes it, and OK may show the ad before sending the prompt.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Sends the prompt right away when ads are removed. Otherwise, shows a dialog
 * prompting the user to watch a rewarded ad first.
 */
public class RewardAdGateClickListener implements View.OnClickListener {
        public final NewHome home;
        public RewardAdGateClickListener(NewHome home) { this.home = home; }

        @Override
        public void onClick(View view) {
            if (!NewHome.adRemoved) {
                AlertDialog.Builder dialog = new MaterialAlertDialogBuilder(home.activity);
                dialog.setTitle("Ad");
                dialog.setMessage("Please watch reward ad to continue using the service");
                dialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The ad is shown only when one is loaded, billing is not ready and ads
                        // are still not removed, and RewardListener receives the reward event.
                        if (home.rewardedAd != null && !home.billingReady && !NewHome.adRemoved) {
                            home.rewardedAd.show(home, new RewardListener(home));
                        } else {
                            Log.e("TAG", "The rewarded ad wasn't ready yet.");
                        }

                        // This runs after either branch and right after show() returns, so the
                        // prompt is sent whether or not an ad was shown, without waiting for the
                        // reward.
                        home.sendPrompt();
                    }
                });
                dialog.show();
            } else home.sendPrompt();
        }

    }
