// Stand-in for AppCompat's Toolbar, on the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Extends the framework Toolbar, unlike AppCompat's, which extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener == null ? null
                : (android.widget.Toolbar.OnMenuItemClickListener) listener::onMenuItemClick);
    }
}
