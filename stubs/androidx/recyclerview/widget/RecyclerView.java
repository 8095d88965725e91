// Stand-in for AndroidX RecyclerView: a horizontal strip of pages, one per adapter item, each as wide as the view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX RecyclerView, which extends ViewGroup and lays out through its LayoutManager,
 * this scrolls as a HorizontalScrollView and only stores the layout manager.
 */
public class RecyclerView extends HorizontalScrollView {

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        /** Returns true when it has taken care of the fling. */
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    private final LinearLayout pages;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LayoutManager layoutManager;
    private OnFlingListener onFlingListener;
    private boolean flung;

    public RecyclerView(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.HORIZONTAL);
        addView(pages, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** Creates and binds one page per item. */
    public void setAdapter(Adapter adapter) {
        // Every item is created with view type 0 and bound at once, and pages are never recycled.
        // The real RecyclerView asks the adapter for view types and binds only items coming into
        // view.
        pages.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(pages, 0);
            adapter.onBindViewHolder(holder, position);
            pages.addView(holder.itemView);
        }
        scrollTo(0, 0);
    }

    public void setOnFlingListener(OnFlingListener listener) {
        onFlingListener = listener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < pages.getChildCount(); i++) {
            MarginLayoutParams params = (MarginLayoutParams) pages.getChildAt(i).getLayoutParams();
            params.width = Math.max(0, width - params.leftMargin - params.rightMargin);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    public void fling(int velocityX) {
        if (onFlingListener != null && onFlingListener.onFling(velocityX, 0)) {
            flung = true;
            return;
        }
        super.fling(velocityX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            flung = false;
        }
        boolean handled = super.onTouchEvent(event);
        // A drag that ends without a fling still settles on a page.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !flung && onFlingListener != null) {
            onFlingListener.onFling(0, 0);
        }
        return handled;
    }
}
