/*
 * Builds a plain-text ACTION_SEND intent from the invite's subject and text and opens the system
 * chooser for it from the injected Context, then reports the outcome through the callbacks.
 */
package im.getsocial.sdk.invites.internal.plugins;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.internal.InvitePlugin;

/**
 * Sends an invite through the system's share sheet: any channel the app has on is available.
 * The sheet tells nothing of what the user did there.
 */
public final class GenericSharePlugin implements InvitePlugin {
    @Override
    public boolean isAvailableForDevice(InviteChannel channel) {
        // Availability depends only on the channel's enabled flag; nothing about the device is
        // checked.
        return channel.isEnabled();
    }

    @Override
    public void share(Invite invite, InviteChannel channel, CompletionCallback onStarted, CompletionCallback onCancel, FailureCallback onFailure) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, invite.getSubject())
                .putExtra(Intent.EXTRA_TEXT, invite.getText());
        try {
            // Starting an activity from a Context that may not be an Activity needs
            // FLAG_ACTIVITY_NEW_TASK; the chooser is given a null title.
            Injector.get(Context.class).startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            onFailure.onFailure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Can not share the invite: " + e.getMessage()));
            // On ActivityNotFoundException only onFailure runs; otherwise onStarted runs once the
            // chooser has been launched.
            return;
        }
        onStarted.onSuccess();
    }
}
