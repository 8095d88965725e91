/*
 * Reacts to the end of a sign-in task. On success it copies the auth manager's current user onto
 * the activity, registers a MainLoginTask as a GetSocial initialize listener and then starts
 * GetSocial.
 */
package app.ui;

import android.util.Log;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class MainSignInCompleteListener implements OnCompleteListener<Object> {
    public final MainActivity activity;

    public MainSignInCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Log.e("TAG", "signInWithCredential:success");

            // Copied only on success. The failure branch only logs and starts nothing.
            activity.signedInAccount = activity.authManager.currentUser;

            //Initialize GetSocial related stuff
            GetSocial.addOnInitializeListener(new MainLoginTask(activity, true));
            // Called after addOnInitializeListener so the MainLoginTask is already registered when
            // initialization completes.
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        } else {
            Log.e("TAG", "signInWithCredential:failure", task.getException());
        }
    }
}
