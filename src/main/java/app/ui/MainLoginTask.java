/*
 * Links the signed-in account on the main screen to a GetSocial user and unlocks the community and
 * name menu items. When run, it moves to the UI thread, builds a custom identity from the auth
 * manager's email and uid, and asks the current GetSocial user to add it. If the add succeeds, the
 * account photo is sent as the avatar. If the identity belongs to another user, the session
 * switches to that user through MainSwitchUserSuccessCallback. If the call fails, the items are
 * still unlocked and the error is logged. The showFeed flag opens the all-topics feed after either
 * success path.
 */
package app.ui;

import android.util.Log;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

public class MainLoginTask implements Runnable {
    public final MainActivity activity;
    /**
     * When true, the all-topics feed window opens after the identity is added or the user is
     * switched; the failure path never opens it.
     */
    public final boolean showFeed;

    public MainLoginTask(MainActivity activity, boolean showFeed) {
        this.activity = activity;
        this.showFeed = showFeed;
    }

    @Override
    public void run() {
        Log.e("GetSocial", "Initialized!");
        // Menu items and GetSocial UI are touched below, so the work is posted to the UI thread
        // regardless of the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String uid = activity.authManager.currentUser.getUid();
                Log.e("USER",activity.authManager.currentUser.getEmail() + " " + uid);
                // The provider is "username", with the email and uid as the other two arguments;
                // it is final so the conflict branch can hand this same identity to switchUser.
                final Identity identity = Identity.custom("username", activity.authManager.currentUser.getEmail(), uid);

                // Read fresh so addIdentity acts on the user GetSocial holds now, not an older
                // object kept on the activity.
                activity.getSocialUser = GetSocial.getCurrentUser();
                activity.getSocialUser.addIdentity(identity, new CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        activity.communityItem.setEnabled(true);
                        activity.nameItem.setEnabled(true);
                        activity.emailItem.setTitle(activity.authManager.currentUser.getEmail());
                        // Only the avatar is changed, and the update runs without being awaited,
                        // so the feed below may open before it completes.
                        UserUpdate userUpdate = new UserUpdate()
                                .updateAvatarUrl(activity.authManager.currentUser.getPhotoUrl().toString());
                        // Read again after the identity was attached so the update is made through
                        // the current user object.
                        activity.getSocialUser = GetSocial.getCurrentUser();
                        activity.getSocialUser.updateDetails(userUpdate, new CompletionCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                }, new FailureCallback() {
                                    @Override
                                    public void onFailure(GetSocialError error) {
                                        // Process error here
                                        Log.e("ERROR", error.getMessage());
                                    }
                                }
                        );
                        if (showFeed) {
                            ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).setWindowTitle(activity.getString(R.string.menu_community)).show();
                        }
                    }
                }, new Callback<ConflictUser>() {
                    @Override
                    public void onSuccess(ConflictUser conflictUser) {
                        activity.communityItem.setEnabled(true);
                        activity.nameItem.setEnabled(true);
                        activity.emailItem.setTitle(activity.authManager.currentUser.getEmail());
                        // A conflict means another GetSocial user already owns this identity; the
                        // switch moves the session there, and MainSwitchUserSuccessCallback
                        // refreshes activity.getSocialUser later, while the feed opens without
                        // waiting.
                        GetSocial.switchUser(identity, new MainSwitchUserSuccessCallback(MainLoginTask.this), new MainNoOpFailureCallback(MainLoginTask.this));
                        if (showFeed) {
                            ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).setWindowTitle(activity.getString(R.string.menu_community)).show();
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(GetSocialError error) {
                        // Process error here
                        activity.communityItem.setEnabled(true);
                        activity.nameItem.setEnabled(true);
                        activity.emailItem.setTitle(activity.authManager.currentUser.getEmail());
                        // The "/-" suffix separates this log from the avatar-update failure log,
                        // which shares the "ERROR" tag.
                        Log.e("ERROR", error.getMessage() + "/-");
                    }
                });
            }
        });
    }

}
