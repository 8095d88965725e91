/*
 * GetSocial logout failure callback that reaches the NewHome screen through its
 * CommunityLogoutListener parent and shows the logout-failure string as a short toast.
 */
package app.ui;

import android.widget.Toast;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

/**
 * Callback for failed GetSocial community logout. Shows error toast.
 */
public class LogoutFailureCallback implements FailureCallback {
        public final CommunityLogoutListener parent;
        public LogoutFailureCallback(CommunityLogoutListener parent) { this.parent = parent; }

        @Override
        public void onFailure(GetSocialError error) {
            // The home screen is taken from the parent listener's home field at the time of the
            // failure.
            NewHome home = parent.home;
            Toast.makeText(home.activity, home.getString(R.string.menu_community_logout_failure),
                    Toast.LENGTH_SHORT).show();
        }
    }
