package im.getsocial.sdk.internal.operations;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.SessionResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import resettasks.ResetTask;
import setuptasks.SetupTask;

public final class SessionOperations extends UseCase {

    /**
     * Setup and reset run shared singleton tasks through the use case executor, with the caller's
     * callbacks.
     */
    public final void setup(CompletionCallback callback, FailureCallback failureCallback) {
        execute(SetupTask.INSTANCE, callback, failureCallback);
    }

    public final void reset(CompletionCallback callback, FailureCallback failureCallback) {
        execute(ResetTask.INSTANCE, callback, failureCallback);
    }

    /**
     * Each call builds a new AdapterFactory. The mobile path passes null to createFor.
     */
    private static SessionResult getMobileAdapter() {
        return new AdapterFactory().createFor(null);
    }

    private static SessionResult getAcquisitionAdapter() {
        return new AdapterFactory().create();
    }

    public static SessionResult createMobileAdapter() {
        return getMobileAdapter();
    }

    public static SessionResult createAcquisitionAdapter() {
        return getAcquisitionAdapter();
    }
}
