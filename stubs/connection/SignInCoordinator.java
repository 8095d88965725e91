// Stand-in for Play services' sign-in coordinator: receives sign-in callbacks and handles the response on its handler.
package connection;

import android.os.Handler;

import app.rpc.ServiceStub;

import signin.SignInCallbacks;
import signin.SignInResponse;

public class SignInCoordinator extends ServiceStub implements SignInCallbacks {
    public final Handler handler;
    public SignInResponse response;

    public SignInCoordinator(Handler handler) {
        super(DESCRIPTOR);
        this.handler = handler;
    }

    public void completeSignIn(SignInResponse response) {
        this.response = response;
    }
}
