package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list with a view above it for pulling down at its top and one below for pulling up at its
 * end, and a place for an input bar under it.
 */
public class OverscrollingListView extends LinearLayout {
    private final ListView list;
    private final OverscrollView top;
    private final OverscrollView bottom;
    private float startY;

    public OverscrollingListView(Context context, OverscrollView top, OverscrollView bottom) {
        super(context);
        setOrientation(VERTICAL);
        this.top = top;
        this.bottom = bottom;
        list = new ListView(context);
        addView(top, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(bottom, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int distance = (int) (event.getY() - startY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                top.pull(list.canScrollVertically(-1) ? 0 : distance);
                bottom.pull(list.canScrollVertically(1) ? 0 : -distance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                top.release();
                bottom.release();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setListAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    public void setItemDivider(Drawable divider) {
        list.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        list.setDividerHeight(height);
    }

    public void setHeaderView(View header) {
        list.addHeaderView(header, null, false);
    }

    /**
     * Shows the view above the list while it loads, until stopRefreshing.
     */
    public void refresh() {
        top.setVisibility(VISIBLE);
    }

    public void stopRefreshing() {
        top.pull(0);
    }

    public void setInputContainer(InputContainer input) {
        if (input.getParent() == null) {
            addView(input, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Binds the rows on screen again.
     */
    public void update() {
        list.invalidateViews();
    }

    /**
     * Drops the rows and the scroll position; they are made again from the adapter.
     */
    public void clear() {
        list.setAdapter(list.getAdapter());
    }
}
