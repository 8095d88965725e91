/*
 * On a successful post, shows a long success toast and opens the activity feed across all topics,
 * titled with the community menu string. It then dismisses the progress dialog. The result is cast
 * to GetSocialActivity, so a result of any other type throws before the toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

public class PostSuccessCallback implements Callback {
    public final MainActivity activity;
    public final ProgressDialog dialog;

    public PostSuccessCallback(MainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    @Override
    public void onSuccess(Object obj) {
        GetSocialActivity getSocialActivity = (GetSocialActivity) obj;
        MainActivity mainActivity = activity;
        Toast.makeText(mainActivity.context, mainActivity.getString(R.string.menu_community_post_sucess), Toast.LENGTH_LONG).show();
        ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).setWindowTitle(activity.getString(R.string.menu_community)).show();
        dialog.dismiss();
    }
}
