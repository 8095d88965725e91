/*
 * Mobile Ads initialization listener with an empty completion handler, so the initialization
 * status is neither read nor stored.
 */
package app.ui;

import in.pelrivan.aisketch.MainActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback that does nothing when it fires.
 */
public class MainIgnoringInitializationListener implements OnInitializationCompleteListener {
        /**
         * The MainActivity argument is accepted but not kept.
         */
        public MainIgnoringInitializationListener(MainActivity activity) {
        }

        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }
