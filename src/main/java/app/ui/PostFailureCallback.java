/*
 * On a failed community post, shows a long failure toast and dismisses the progress dialog handed
 * over by the post handler.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

public class PostFailureCallback implements FailureCallback {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public PostFailureCallback(MainActivity mainActivity, ProgressDialog progressDialog) {
        this.activity = mainActivity;
        this.dialog = progressDialog;
    }

    @Override
    public void onFailure(GetSocialError getSocialError) {
        MainActivity mainActivity = activity;
        // The toast comes first, and the dialog is dismissed after it regardless of the error
        // passed in.
        Toast.makeText(mainActivity.context, mainActivity.getString(R.string.menu_community_post_failure), Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
