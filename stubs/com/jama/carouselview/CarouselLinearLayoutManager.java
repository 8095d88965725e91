// Stand-in for CarouselView's CarouselLinearLayoutManager.
package com.jama.carouselview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** Pages always run left to right and fill the view, so start and centre offsets place them alike. */
public class CarouselLinearLayoutManager extends RecyclerView.LayoutManager {

    /** Offset is START. */
    public boolean isOffsetStart;
    /** Scale pages while scrolling. */
    public boolean scaleOnScroll;

    public CarouselLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
