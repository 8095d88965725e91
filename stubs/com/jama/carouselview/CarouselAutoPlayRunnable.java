// Stand-in for CarouselView's auto-play runnable.
package com.jama.carouselview;


/** Auto-play is off in this carousel (nothing turns it on), so the posted run leaves the pages where they are. */
public class CarouselAutoPlayRunnable implements Runnable {

    public CarouselAutoPlayRunnable(CarouselView carousel) {
    }

    @Override
    public void run() {
    }
}
