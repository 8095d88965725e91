// Stand-in for Play services' sign-in coordinator: receives sign-in callbacks and handles the response on its handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.rpc.ServiceStub;

import com.google.android.gms.signin.internal.ISignInCallbacks;
import com.google.android.gms.signin.internal.SignInResponse;

public class SignInCoordinator extends ServiceStub implements ISignInCallbacks {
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
