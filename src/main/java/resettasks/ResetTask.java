package resettasks;

import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.operations.SessionOperations;

/**
 * The reset of the user: a session as a new user.
 */
public final class ResetTask implements Task {
    public static final ResetTask INSTANCE = new ResetTask();

    private ResetTask() {
    }

    @Override
    public Object call() {
        return SessionOperations.createNewUserSession();
    }
}
