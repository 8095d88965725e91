// Stand-in for com.jama.carouselview.CarouselView: pages of one item layout over a dot indicator.
package com.jama.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

/** show() is inlined in its caller, which reads and sets these fields. */
public class CarouselView extends LinearLayout {

    public final Context context;
    /** The pages. */
    public final RecyclerView carouselRecyclerView;
    /** Layout manager, set by show(). */
    public CarouselLinearLayoutManager layoutManager;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /** Snapping on. */
    public boolean enableSnapping = true;
    public final Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    /** A resource layout was set. */
    public boolean isResourceSet;

    /**
     * Dots in a TextView stand in for the library's animated page indicator.
     */
    private final TextView indicator;
    private int size;
    private int resource;
    private int currentItem;
    /**
     * Spacing, auto-play delay and scale-on-scroll are fixed here, with no setters as the library
     * has.
     */
    private final int spacing = 0;
    private final int autoPlayDelay = 2500;
    private final boolean scaleOnScroll = false;
    private IndicatorAnimationType indicatorAnimationType;
    private OffsetType carouselOffset = OffsetType.START;
    private CarouselViewListener carouselViewListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        carouselRecyclerView = new RecyclerView(context);
        addView(carouselRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSize(int size) {
        this.size = size;
        showPage(Math.min(currentItem, Math.max(0, size - 1)));
    }

    public int getSize() {
        return size;
    }

    public void setResource(int resource) {
        this.resource = resource;
        isResourceSet = true;
    }

    public int getResource() {
        return resource;
    }

    public void setIndicatorAnimationType(IndicatorAnimationType type) {
        // Only stored: the text dots draw no animation, unlike the library's indicator.
        indicatorAnimationType = type;
    }

    public void setCarouselOffset(OffsetType offset) {
        carouselOffset = offset;
    }

    public OffsetType getCarouselOffset() {
        return carouselOffset;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        carouselViewListener = listener;
    }

    public CarouselViewListener getCarouselViewListener() {
        return carouselViewListener;
    }

    public boolean getScaleOnScroll() {
        return scaleOnScroll;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getAutoPlayDelay() {
        return autoPlayDelay;
    }

    /** The page shown. */
    public int getCurrentItem() {
        return currentItem;
    }

    /** Notes the page shown and marks it in the indicator. */
    public void showPage(int position) {
        currentItem = position;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < size; i++) {
            dots.append(i == position ? '\u25CF' : '\u25CB');
        }
        indicator.setText(dots);
    }
}
