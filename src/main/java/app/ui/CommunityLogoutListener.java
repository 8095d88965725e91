/*
 * Resets the current GetSocial user when a dialog button is clicked, giving the success and
 * failure callbacks this listener so they can reach home.
 */
package app.ui;

import android.content.DialogInterface;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.NewHome;

/**
 * Logs the community user out once the user confirms.
 */
public class CommunityLogoutListener implements DialogInterface.OnClickListener {
    public final NewHome home;

    public CommunityLogoutListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The dialog and button id are ignored.
        GetSocial.resetUser(new LogoutSuccessCallback(this), new LogoutFailureCallback(this));
    }
}
