package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;

import in.pelrivan.aisketch.R;
import in.pelrivan.aisketch.ResultActivity;

/**
 * Called once a painting has been posted to the GetSocial community:
 * shows a toast, opens the community feed and closes the progress dialog.
 */
public class ResultPostSuccessCallback implements Callback {
        public final ProgressDialog progressDialog;
        public final ResultActivity activity;
        public ResultPostSuccessCallback(ResultActivity activity, ProgressDialog progressDialog) {
            this.activity = activity;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onSuccess(Object activity) {
            GetSocialActivity getSocialActivity = (GetSocialActivity) activity;
            // this. is needed because the parameter named activity is the posted GetSocial object,
            // which shadows the ResultActivity field.
            Toast.makeText(this.activity.activity, this.activity.getString(R.string.menu_community_post_sucess), Toast.LENGTH_LONG).show();
            // The feed lists all topics, not only the "ai_sketch" topic the painting was posted
            // to.
            final ActivitiesQuery query = ActivitiesQuery.inAllTopics();
            final ActivityFeedViewBuilder builder = ActivityFeedViewBuilder.create(query)
                    .setWindowTitle(this.activity.getString(R.string.menu_community));
            builder.show();
            // Closes the dialog CommunityPostConfirmListener opened. ResultPostFailureCallback closes
            // the same dialog on failure.
            progressDialog.dismiss();
        }
    }
