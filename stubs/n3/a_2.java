// Stand-in for Google sign-in's GoogleSignInClient (obfuscated n3.a_2). Its sign-in Intent goes to no
// real activity: the result comes back through onActivityResult (see signin.a_2 for its extras).
package n3;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import w4.i_2;

public class a_2 {
    private final Activity activity;
    private final GoogleSignInOptions options;

    public a_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** getSignInIntent(). */
    public Intent c() {
        Intent intent = new Intent("com.google.android.gms.auth.api.signin.SIGN_IN");
        intent.putExtra("callingPackage", activity.getPackageName());
        intent.putExtra("serverClientId", options.v);
        return intent;
    }

    /** signOut(): this stand-in keeps no sign-in on the device, so it completes at once. */
    public i_2<Void> d() {
        return new i_2<>(null, null);
    }
}
