/*
 * A row of the reactions list, showing a reaction's name followed by how many gave it, such as
 * "like 3" for three likes.
 */
package im.getsocial.sdk.ui.communities.internal.reactions;

import android.content.Context;
import android.widget.TextView;

import im.getsocial.sdk.ui.communities.internal.lists.ListItemSource;

public class ReactionItemView extends TextView implements ListItemSource<Reaction> {
    public ReactionItemView(Context context) {
        super(context);
        setPadding(32, 24, 32, 24);
    }

    @Override
    public void bind(Reaction item) {
        setText(item.reaction + " " + item.count);
    }
}
