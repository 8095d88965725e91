// Stand-in for AndroidX PagerSnapHelper: flings and drags end on a whole page.
package androidx.recyclerview.widget;

public class PagerSnapHelper extends RecyclerView.OnFlingListener {

    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(this);
    }

    /** Moves one page on in the fling's direction, or to the nearest page when there is no fling. */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        int width = recyclerView.getWidth();
        if (width == 0) {
            return false;
        }
        int x = recyclerView.getScrollX();
        int page;
        if (velocityX > 0) {
            page = x / width + 1;
        } else if (velocityX < 0) {
            page = x / width;
        } else {
            page = Math.round((float) x / width);
        }
        recyclerView.smoothScrollTo(page * width, 0);
        return true;
    }
}
