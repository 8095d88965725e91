package app.ui;

import androidx.appcompat.widget.Toolbar;

import in.pelrivan.aisketch.NewHome;

/**
 * Keeps the NewHome it was built with and declares no methods of its own.
 */
public class HomeToolbarListener implements Toolbar.f_2 {
    public final in.pelrivan.aisketch.NewHome home;

    public HomeToolbarListener(NewHome home) {
        this.home = home;
    }
}
