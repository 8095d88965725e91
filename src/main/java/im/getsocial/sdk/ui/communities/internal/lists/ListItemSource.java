package im.getsocial.sdk.ui.communities.internal.lists;

/**
 * A row view of an overlay list, showing one item.
 */
public interface ListItemSource<T> {
    void bind(T item);
}
