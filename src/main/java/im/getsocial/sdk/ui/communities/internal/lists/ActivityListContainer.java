/*
 * Fills one list view with whatever items a caller passes, making rows through the given factory
 * and reporting taps back to it. Each call replaces the adapter and records the row type, so
 * callers can ask which kind of list is on screen before showing it again.
 */
package im.getsocial.sdk.ui.communities.internal.lists;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

/**
 * A list laid over a screen, showing one kind of item at a time.
 */
public class ActivityListContainer extends FrameLayout {
    private final ListView list;
    private Class<?> shown;

    public ActivityListContainer(Context context) {
        super(context);
        list = new ListView(context);
        addView(list);
    }

    public <T> void showItems(Class<?> rowType, ListItemFactory<T> factory, List<T> items) {
        shown = rowType;
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are bound again to the new item; the factory is asked for a view
                // only when the list has no row to reuse.
                ListItemSource<T> row = convertView == null ? factory.createItemView() : (ListItemSource<T>) convertView;
                row.bind(items.get(position));
                return (View) row;
            }
        });
        // The tap's position indexes the same list the adapter reads, so the list must keep those
        // items while it is shown.
        list.setOnItemClickListener((parent, view, position, id) -> factory.onItemSelected(items.get(position)));
    }

    /**
     * Compares the classes by identity, so a subclass of the shown row type does not count as
     * shown.
     */
    public boolean isShowing(Class<?> rowType) {
        return rowType == shown;
    }
}
