package app.ui;

import in.pelrivan.aisketch.NewHome;

import y2.b_2;
import y2.c_2;

/**
 * Every startup event is ignored, and the constructor argument is unused.
 */
public class IgnoringCallback implements c_2 {
    public IgnoringCallback(NewHome homeFirst) {

    }

    public void a(b_2 eventContainer) {

    }
}
