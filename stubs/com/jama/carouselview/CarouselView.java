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

import q7.i_2;

/** show() is inlined in its caller, which reads and sets these fields. */
public class CarouselView extends LinearLayout {

    /** Context. */
    public final Context p;
    /** The pages. */
    public final RecyclerView r;
    /** Layout manager, set by show(). */
    public CarouselLinearLayoutManager s;
    /** Snap helper. */
    public final PagerSnapHelper x = new PagerSnapHelper();
    /** Snapping on. */
    public boolean y = true;
    /** Auto-play handler. */
    public final Handler B = new Handler(Looper.getMainLooper());
    /** A resource layout was set. */
    public boolean H;

    private final TextView indicator;
    private int size;
    private int resource;
    private int currentItem;
    private final int spacing = 0;
    private final int autoPlayDelay = 2500;
    private final boolean scaleOnScroll = false;
    private r7.a_2 indicatorAnimationType;
    private r7.b_2 carouselOffset = r7.b_2.START;
    private i_2 carouselViewListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        p = context;
        setOrientation(VERTICAL);
        r = new RecyclerView(context);
        addView(r, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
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
        H = true;
    }

    public int getResource() {
        return resource;
    }

    public void setIndicatorAnimationType(r7.a_2 type) {
        indicatorAnimationType = type;
    }

    public void setCarouselOffset(r7.b_2 offset) {
        carouselOffset = offset;
    }

    public r7.b_2 getCarouselOffset() {
        return carouselOffset;
    }

    public void setCarouselViewListener(i_2 listener) {
        carouselViewListener = listener;
    }

    public i_2 getCarouselViewListener() {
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
