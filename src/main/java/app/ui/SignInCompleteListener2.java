package app.ui;

import android.util.Log;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.MainActivity;

public class SignInCompleteListener2 implements w4.d_2<Object> {
    public final MainActivity activity;

    public SignInCompleteListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(w4.i_2<Object> task) {
        if (task.m()) {
            Log.e("TAG", "signInWithCredential:success");

            // Copied only on success. The failure branch only logs and starts nothing.
            activity.signedInAccount = activity.authManager.f;

            //Initialize GetSocial related stuff
            GetSocial.addOnInitializeListener(new MainLoginTask(activity, true));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        } else {
            Log.e("TAG", "signInWithCredential:failure", task.h());
        }
    }
}
