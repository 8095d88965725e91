/*
 * Receives a finished sign-in task: success copies the auth's current user onto NewHome and starts
 * GetSocial initialization with a GetSocialLoginTask registered first; failure only logs the
 * task's exception.
 */
package app.ui;

import android.util.Log;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.NewHome;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SignInCompleteListener implements OnCompleteListener<Object> {
    public final in.pelrivan.aisketch.NewHome home;

    public SignInCompleteListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // Sign in success

            Log.e("TAG", "signInWithCredential:success");

            // HomeToolbarListener's sign-in item checks home.user before starting sign-in.
            home.user = home.auth.currentUser;

            // initialize GetSocial once signed in
            GetSocial.addOnInitializeListener(new GetSocialLoginTask(home, true));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");

        } else {

            // If sign in fails, log the error.

            Log.e("TAG", "signInWithCredential:failure", task.getException());
        }
    }
}
