/*
 * Completion listener for ads SDK initialization. It does nothing when called, so start-up goes on
 * without checking the reported status.
 */
package app.ui;

import in.pelrivan.aisketch.NewHome;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class IgnoringInitializationListener implements OnInitializationCompleteListener {
    public IgnoringInitializationListener(NewHome home) {

    }

    public void onInitializationComplete(InitializationStatus eventContainer) {

    }
}
