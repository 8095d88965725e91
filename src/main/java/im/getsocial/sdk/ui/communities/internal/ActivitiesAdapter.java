/*
 * Feeds a ListView with activity rows from a list it holds and changes in place. addItems puts
 * activities on top, addPage appends them, removeItem drops them by id, and each then asks the
 * list to redraw. When that list is empty and a placeholder is set, the placeholder stands as the
 * single row, with its own view type. The static bind fills any post layout from one activity, so
 * other screens reuse it for a single post.
 */
package im.getsocial.sdk.ui.communities.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.internal.utils.ImageLoader;

import java.util.List;

/**
 * Rows of activities: author, text, image, like and the counts of likes and comments, each
 * handing its taps to the actions. With no activities it shows the placeholder, if it has one.
 */
public class ActivitiesAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<GetSocialActivity> activities;
    protected final ActivityActions actions;
    private View placeholder;
    /**
     * True by default, so rows stay interactive until the adapter is told the user is outside the
     * entity.
     */
    private boolean ownEntity = true;
    private CommunitiesEntityType entityType;

    public ActivitiesAdapter(Context context, List<GetSocialActivity> activities, ActivityActions actions) {
        this.context = context;
        this.activities = activities;
        this.actions = actions;
    }

    /**
     * In a group only its members may like and comment.
     */
    public void setOwnEntity(boolean ownEntity) {
        this.ownEntity = ownEntity;
    }

    public void setEntityType(CommunitiesEntityType entityType) {
        this.entityType = entityType;
    }

    public void showPlaceholder(View placeholder) {
        this.placeholder = placeholder;
        notifyDataSetChanged();
    }

    /**
     * New activities go on top.
     */
    public void addItems(List<GetSocialActivity> items) {
        activities.addAll(0, items);
        notifyDataSetChanged();
    }

    public void removeItem(GetSocialActivity item) {
        // Matches by id, not by object, so a changed copy of an activity still removes it, along
        // with any other entry that has that id.
        activities.removeIf(activity -> activity.getId().equals(item.getId()));
        notifyDataSetChanged();
    }

    public void addPage(List<GetSocialActivity> items) {
        activities.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Empty with a placeholder gives one row; empty without one gives none, e.g. 0 activities
        // and no placeholder yields 0.
        return activities.isEmpty() && placeholder != null ? 1 : activities.size();
    }

    @Override
    public Object getItem(int position) {
        // While the list is empty, any position returns the placeholder.
        return activities.isEmpty() ? placeholder : activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the placeholder out of row recycling: type 1 is the placeholder and
        // type 0 a post row, so a non-null convertView is always a post row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return activities.isEmpty() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (activities.isEmpty()) {
            return placeholder;
        }
        View row = convertView == null ? LayoutInflater.from(context).inflate(R.layout.item_activity_post, parent, false) : convertView;
        // Interaction is off only in a group the user is not part of: e.g. GROUP with ownEntity
        // false gives false, while any other type, or null, gives true.
        bind(row, activities.get(position), actions, ownEntity || entityType != CommunitiesEntityType.GROUP);
        return row;
    }

    public static void bind(View row, GetSocialActivity activity, ActivityActions actions, boolean canInteract) {
        TextView author = row.findViewById(R.id.text_view_user_name);
        author.setText(activity.getAuthor().getDisplayName());
        author.setOnClickListener(view -> actions.onUserClicked(activity.getAuthor()));
        ((TextView) row.findViewById(R.id.text_view_activity_text)).setText(activity.getText());
        ImageView image = row.findViewById(R.id.image_view_activity_image);
        ImageLoader.load(image, imageOf(activity));
        image.setOnClickListener(view -> actions.onMediaClicked(activity));
        TextView like = row.findViewById(R.id.button_like);
        // A filled heart when my reactions hold like, a hollow one otherwise.
        like.setText(activity.getMyReactions().contains("like") ? "♥" : "♡");
        // A disabled view gets no clicks, so the listener set below fires only when interaction is
        // allowed.
        like.setEnabled(canInteract);
        like.setOnClickListener(view -> actions.onLikeClicked(activity));
        TextView likes = row.findViewById(R.id.text_view_likes_count);
        // A missing like count shows as 0.
        likes.setText(String.valueOf(activity.getReactionsCount().getOrDefault("like", 0)));
        likes.setOnClickListener(view -> actions.onReactionsClicked(activity));
        TextView comments = row.findViewById(R.id.text_view_comments_count);
        comments.setText("💬 " + activity.getCommentsCount());
        comments.setEnabled(canInteract);
        comments.setOnClickListener(view -> actions.onCommentsClicked(activity));
        row.findViewById(R.id.button_more).setOnClickListener(view -> actions.onShowMenu(activity));
        // The whole row opens the activity; inner views with their own listeners take their own
        // taps.
        row.setOnClickListener(view -> actions.onActivityClicked(activity));
    }

    /**
     * The URL of the activity's first image, null without one.
     */
    public static String imageOf(GetSocialActivity activity) {
        return activity.getAttachments().isEmpty() ? null : activity.getAttachments().get(0).getImageUrl();
    }
}
