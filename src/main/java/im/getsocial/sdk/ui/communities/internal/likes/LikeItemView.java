/*
 * A row of the likes list that shows the display name of the user who liked; the factory makes it
 * and the list binds each item to it.
 */
package im.getsocial.sdk.ui.communities.internal.likes;

import android.content.Context;
import android.widget.TextView;

import im.getsocial.sdk.ui.communities.internal.lists.ListItemSource;

public class LikeItemView extends TextView implements ListItemSource<LikeItem> {
    public LikeItemView(Context context) {
        super(context);
        setPadding(32, 24, 32, 24);
    }

    @Override
    public void bind(LikeItem item) {
        setText(item.user.getDisplayName());
    }
}
