// Stand-in for Play services' ISignInCallbacks (the binder interface a sign-in callback stub serves).
package signin;

public interface SignInCallbacks {
    String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";
}
