package app.ui;

import android.util.Log;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.NewHome;

public class SignInCompleteListener implements w4.d_2<Object> {
    public final in.pelrivan.aisketch.NewHome home;

    public SignInCompleteListener(NewHome home) {
        this.home = home;
    }

    @Override
    public void c(w4.i_2<Object> task) {
        if (task.m()) {
            // Sign in success

            Log.e("TAG", "signInWithCredential:success");

            home.user = home.auth.f;

            // initialize GetSocial once signed in
            GetSocial.addOnInitializeListener(new GetSocialLoginTask(home, true));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");

        } else {

            // If sign in fails, log the error.

            Log.e("TAG", "signInWithCredential:failure", task.h());
        }
    }
}
