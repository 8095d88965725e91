package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * A deferred step with no value: nothing runs until {@link #await()}, which completes or throws
 * the step's error. As a {@link Task} it gives itself.
 */
public class pdwpUtZXDT implements Task {
    public interface Body {
        void run() throws GetSocialError;
    }

    /**
     * Gives the step that follows, with a value.
     */
    public interface NextValueStep {
        cjrhisSQCL map();
    }

    /**
     * Gives the step that follows.
     */
    public interface NextStep {
        Object map();
    }

    private final Body body;

    public pdwpUtZXDT(Body body) {
        this.body = body;
    }

    public static pdwpUtZXDT complete() {
        return new pdwpUtZXDT(() -> {
        });
    }

    public static pdwpUtZXDT error(GetSocialError error) {
        return new pdwpUtZXDT(() -> {
            throw error;
        });
    }

    /**
     * Runs the action after this step completes.
     */
    public final pdwpUtZXDT getsocial(im.getsocial.sdk.internal.c.k.upgqDBbsrL action) {
        return new pdwpUtZXDT(() -> {
            body.run();
            action.getsocial();
        });
    }

    public final void await() throws GetSocialError {
        body.run();
    }

    @Override
    public final Object call() {
        return this;
    }
}
