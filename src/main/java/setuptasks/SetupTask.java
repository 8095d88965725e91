package setuptasks;

import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.operations.SessionOperations;

/**
 * The SDK's start: a session as the stored user.
 */
public final class SetupTask implements Task {
    public static final SetupTask INSTANCE = new SetupTask();

    private SetupTask() {
    }

    @Override
    public Object call() {
        return SessionOperations.createStoredUserSession();
    }
}
