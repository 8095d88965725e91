package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * The finished result of a call that answers no value.
 */
public final class VoidResult extends AsyncResult<Void> {
    private VoidResult(GetSocialError error) {
        super(null, error);
    }

    public static VoidResult success() {
        return new VoidResult(null);
    }

    public static VoidResult failure(GetSocialError error) {
        return new VoidResult(error);
    }

    /**
     * Runs the action if this result is a success.
     */
    public VoidResult doOnSuccess(Runnable action) {
        if (isSuccess()) {
            action.run();
        }
        return this;
    }
}
