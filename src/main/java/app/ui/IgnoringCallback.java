package app.ui;

import in.pelrivan.aisketch.NewHome;

import startup.StartupListener;
import startup.StartupStatus;

/**
 * Every startup event is ignored, and the constructor argument is unused.
 */
public class IgnoringCallback implements StartupListener {
    public IgnoringCallback(NewHome homeFirst) {

    }

    public void onEvent(StartupStatus eventContainer) {

    }
}
