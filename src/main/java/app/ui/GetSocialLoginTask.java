/*
 * Links the signed-in account on the home screen to a GetSocial user and unlocks the community and
 * name menu items. When run, it moves to the UI thread, builds a custom identity from the
 * account's email and uid, and asks the current GetSocial user to add it. If the add succeeds, the
 * account photo is also sent as the avatar. If another user already owns the identity, the session
 * switches to that user. If the call fails, the menu items are still unlocked and the error is
 * logged. The showFeed flag set at construction opens the all-topics activity feed after either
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

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

public class GetSocialLoginTask implements Runnable {
    public final NewHome home;
    /**
     * When true, the all-topics feed window opens right after the identity is added or the user is
     * switched; the failure path never opens it.
     */
    public final boolean showFeed;

    public GetSocialLoginTask(NewHome home, boolean showFeed) {
        this.home = home;
        this.showFeed = showFeed;
    }

    @Override
    public void run() {
        Log.e("GetSocial", "Initialized!");
        // Everything below touches menu items and GetSocial UI, so it is posted to the UI thread
        // whichever thread calls run.
        home.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String uid = home.auth.currentUser.getUid();
                Log.e("USER",home.auth.currentUser.getEmail() + " " + uid);
                // The provider is "username", with the email and uid as the other two arguments;
                // it is final so the conflict branch can pass this same identity to switchUser.
                final Identity identity = Identity.custom("username", home.auth.currentUser.getEmail(), uid);

                // Read fresh so addIdentity acts on the user GetSocial holds at this moment, not a
                // stale object kept on home.
                home.getSocialUser = GetSocial.getCurrentUser();
                home.getSocialUser.addIdentity(identity, new CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        home.communityItem.setEnabled(true);
                        home.nameItem.setEnabled(true);
                        home.emailItem.setTitle(home.auth.currentUser.getEmail());
                        // Only the avatar is updated here, and its result is not awaited, so the
                        // feed below may open before the update finishes.
                        UserUpdate userUpdate = new UserUpdate()
                                .updateAvatarUrl(home.auth.currentUser.getPhotoUrl().toString());
                        // Read again because the identity was just attached, so the stored user
                        // object is replaced with the current one before updating it.
                        home.getSocialUser = GetSocial.getCurrentUser();
                        home.getSocialUser.updateDetails(userUpdate, new CompletionCallback() {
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
                            ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).setWindowTitle(home.getString(R.string.menu_community)).show();
                        }
                    }
                }, new Callback<ConflictUser>() {
                    @Override
                    public void onSuccess(ConflictUser conflictUser) {
                        home.communityItem.setEnabled(true);
                        home.nameItem.setEnabled(true);
                        home.emailItem.setTitle(home.auth.currentUser.getEmail());
                        // A conflict means another GetSocial user already owns this identity;
                        // switching moves the session to that user, and SwitchUserSuccessCallback
                        // later refreshes home.getSocialUser, while the feed below opens without
                        // waiting for the switch.
                        GetSocial.switchUser(identity, new SwitchUserSuccessCallback(GetSocialLoginTask.this), new NoOpFailureCallback(GetSocialLoginTask.this));
                        if (showFeed) {
                            ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics()).setWindowTitle(home.getString(R.string.menu_community)).show();
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(GetSocialError error) {
                        // Process error here
                        home.communityItem.setEnabled(true);
                        home.nameItem.setEnabled(true);
                        home.emailItem.setTitle(home.auth.currentUser.getEmail());
                        // The "/-" suffix tells this log apart from the avatar-update failure log,
                        // which uses the same "ERROR" tag.
                        Log.e("ERROR", error.getMessage() + "/-");
                    }
                });
            }
        });
    }

}
