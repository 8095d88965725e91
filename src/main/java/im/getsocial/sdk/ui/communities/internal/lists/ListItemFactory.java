package im.getsocial.sdk.ui.communities.internal.lists;

/**
 * Makes the rows of an overlay list and is told which item was picked.
 */
public interface ListItemFactory<T> {
    ListItemSource<T> createItemView();

    void onItemSelected(T item);
}
