// Stand-in for Google sign-in's GoogleSignInClient. Its sign-in Intent goes to no
// real activity: the result comes back through onActivityResult (see GoogleSignIn for its extras).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
        intent.putExtra("callingPackage", activity.getPackageName());
        intent.putExtra("serverClientId", options.serverClientId);
        return intent;
    }

    /** This stand-in keeps no sign-in on the device, so it completes at once. */
    public Task<Void> signOut() {
        return new Task<>(null, null);
    }
}
