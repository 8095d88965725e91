package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

import in.pelrivan.aisketch.R;
import in.pelrivan.aisketch.ResultActivity;

/**
 * Handles failure from GetSocial community posting of generated paintings.
 */
public class ResultPostFailureCallback implements FailureCallback {
        public final ProgressDialog progressDialog;
        public final ResultActivity activity;
        public ResultPostFailureCallback(ResultActivity activity, ProgressDialog progressDialog) {
            this.activity = activity;
            this.progressDialog = progressDialog;
        }
        /**
         * error is neither shown nor logged, so every failure gets the same generic toast.
         */
        @Override
        public void onFailure(GetSocialError error) {
            Toast.makeText(this.activity.activity, this.activity.getString(R.string.menu_community_post_failure), Toast.LENGTH_LONG).show();
            // Closes the dialog opened in CommunityPostConfirmListener. ResultPostSuccessCallback
            // closes it on success.
            progressDialog.dismiss();
        }
    }
