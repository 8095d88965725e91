// Stand-in for Play services' ISignInCallbacks (the binder interface a sign-in callback stub serves).
package com.google.android.gms.signin.internal;

public interface ISignInCallbacks {
    String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
}
