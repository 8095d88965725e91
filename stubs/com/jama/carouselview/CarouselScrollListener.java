// Stand-in for CarouselView's scroll listener.
package com.jama.carouselview;

import androidx.recyclerview.widget.RecyclerView;


/** Tells the carousel which page is in view as the pages scroll. */
public class CarouselScrollListener extends RecyclerView.OnScrollListener {

    private final CarouselView carousel;

    public CarouselScrollListener(CarouselView carousel) {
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
