package app.ui;

import in.pelrivan.aisketch.MainActivity;

/**
 * Callback that does nothing when it fires.
 */
public class IgnoringAdLoadCallback implements y2.c_2 {
        /**
         * The activity argument is accepted but not kept.
         */
        public IgnoringAdLoadCallback(MainActivity activity) {
        }

        @Override
        public void a(y2.b_2 initializationStatus) {

        }
    }
