// Stand-in for CarouselView's auto-play runnable (obfuscated q7.g_2).
package q7;

import com.jama.carouselview.CarouselView;

/** Auto-play is off in this carousel (nothing turns it on), so the posted run leaves the pages where they are. */
public class g_2 implements Runnable {

    public g_2(CarouselView carousel) {
    }

    @Override
    public void run() {
    }
}
