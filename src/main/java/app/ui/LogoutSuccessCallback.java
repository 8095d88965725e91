/*
 * GetSocial logout completion callback that looks up the NewHome screen through its
 * CommunityLogoutListener parent and shows the logout-success string as a short toast.
 */
package app.ui;

import android.widget.Toast;

import im.getsocial.sdk.CompletionCallback;

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

/**
 * Callback for successful GetSocial community logout. Shows success toast.
 */
public class LogoutSuccessCallback implements CompletionCallback {
        public final CommunityLogoutListener parent;
        public LogoutSuccessCallback(CommunityLogoutListener parent) { this.parent = parent; }

        @Override
        public void onSuccess() {
            // The screen is resolved through the parent when the callback fires.
            NewHome home = parent.home;
            Toast.makeText(home.activity, home.getString(R.string.menu_community_logout_success),
                    Toast.LENGTH_SHORT).show();
        }
    }
