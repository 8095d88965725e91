// Stand-in for CarouselView's scroll listener (obfuscated q7.f_2).
package q7;

import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.CarouselView;

/** Tells the carousel which page is in view as the pages scroll. */
public class f_2 extends RecyclerView.OnScrollListener {

    private final CarouselView carousel;

    public f_2(CarouselView carousel) {
        this.carousel = carousel;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int width = recyclerView.getWidth();
        if (width > 0) {
            carousel.showPage(Math.min(Math.round((float) recyclerView.getScrollX() / width),
                    Math.max(0, carousel.getSize() - 1)));
        }
    }
}
