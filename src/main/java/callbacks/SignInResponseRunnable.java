package callbacks;

import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.signin.internal.SignInResponse;

// Hands a sign-in response to its coordinator on the coordinator's handler thread.
public final class SignInResponseRunnable implements Runnable {
    public final SignInCoordinator coordinator;
    public final SignInResponse response;

    public SignInResponseRunnable(SignInCoordinator coordinator, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        coordinator.completeSignIn(response);
    }
}
