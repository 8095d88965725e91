/*
 * One CompletionCallback class that serves two owners. The constructor sets kind to 0 for a
 * UserSessionOperations target or to 1 for a ChannelInviteSender target. onSuccess switches on
 * kind and passes the stored callback and flag to that owner's static finishing method.
 */
package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.invites.referral.ChannelInviteSender;

public final class CallbackWrapper implements CompletionCallback {

    public final Object target;
    public final CompletionCallback callback;
    public final boolean flag;
    public final int kind;

    public CallbackWrapper(UserSessionOperations operations, CompletionCallback callback, boolean flag) {
        kind = 0;
        target = operations;
        this.callback = callback;
        this.flag = flag;
    }

    public CallbackWrapper(ChannelInviteSender sender, boolean succeeded, CompletionCallback callback) {
        kind = 1;
        target = sender;
        flag = succeeded;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0: {
                UserSessionOperations.finishOperation((UserSessionOperations) target, callback, flag);
                break;
            }
            // Any kind other than 0 takes this branch, so target must be a ChannelInviteSender
            // here or the cast throws ClassCastException.
            default: {
                ChannelInviteSender.finishAttributionFor((ChannelInviteSender) target, flag, callback);
                break;
            }
        }
    }
}
