package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * A deferred step with no value: nothing runs until {@link #await()}, which completes or throws
 * the step's error. As a {@link Task} it gives itself.
 */
public class DeferredStep implements Task {
    public interface Body {
        void run() throws GetSocialError;
    }

    /**
     * Gives the step that follows, with a value.
     */
    public interface NextValueStep {
        DeferredValue map();
    }

    /**
     * Gives the step that follows.
     */
    public interface NextStep {
        Object map();
    }

    private final Body body;

    public DeferredStep(Body body) {
        this.body = body;
    }

    public static DeferredStep complete() {
        return new DeferredStep(() -> {
        });
    }

    public static DeferredStep error(GetSocialError error) {
        return new DeferredStep(() -> {
            throw error;
        });
    }

    /**
     * Runs the action after this step completes.
     */
    public final DeferredStep getsocial(StepAction action) {
        return new DeferredStep(() -> {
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
