/*
 * Builds the activity feed screen and carries out the presenter's requests through the router
 * methods. createView must run before initViews, because initViews uses the input bar and list
 * that createView makes. setActions must also run before initViews, because the adapter receives
 * the actions value at that point. Activities go into a list shared with the adapter. Adapter
 * refreshes and the empty state wait until permissions arrive, and showPending records an empty
 * state that was asked for too early. A separate container for likes or reactions is made on
 * demand over the feed and removed when asked, and pulls at the list's top and bottom call refresh
 * and load more.
 */
package im.getsocial.sdk.ui.communities.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.internal.ActivitiesAdapter;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ConfirmCallback;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ReportCallback;
import im.getsocial.sdk.ui.communities.internal.media.MediaPreviewDialog;
import im.getsocial.sdk.ui.communities.internal.reactions.Reaction;
import im.getsocial.sdk.ui.communities.internal.reactions.ReactionItemView;
import im.getsocial.sdk.ui.communities.internal.lists.ActivityListContainer;
import im.getsocial.sdk.ui.communities.internal.lists.ListItemFactory;
import im.getsocial.sdk.ui.communities.internal.lists.ListItemSource;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItem;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItemView;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.observable.ObservableState;
import im.getsocial.sdk.ui.internal.utils.ActivityViewManager;
import im.getsocial.sdk.ui.internal.views.InputContainer;
import im.getsocial.sdk.ui.internal.views.LoadingIndicator;
import im.getsocial.sdk.ui.internal.views.OverscrollView;
import im.getsocial.sdk.ui.internal.views.OverscrollingListView;
import im.getsocial.sdk.ui.internal.views.PlaceholderView;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesFeedView extends ActivitiesContract.ActivitiesRouter {

    /**
     * The adapter keeps this same instance from initViews, so setActivities refills it in place
     * rather than replacing it.
     */
    private final List<GetSocialActivity> activities = new ArrayList<>();

    private OverscrollingListView listView;
    private FrameLayout container;
    /**
     * Null until showLikeItems or showReactions needs it, and set back to null by
     * removeListContainer; the loading methods do nothing while it is null.
     */
    private ActivityListContainer listContainer;
    private InputContainer inputContainer;
    private ActivitiesAdapter adapter;
    private ActivityActionsView.ActivityActions actions;
    private PermissionPolicy permissions;
    /**
     * The dialog most recently opened by showMediaPreview; update and dismiss act only while it
     * reports itself shown.
     */
    private MediaPreviewDialog mediaPreview;

    /**
     * Set when showEmptyState runs before any permissions have arrived. applyPermissions then
     * shows the empty state once.
     */
    private boolean showPending;

    @Override
    public final View createView(ViewGroup parent) {
        // With a non-null parent, inflate attaches the layout to the parent and returns the
        // parent, so the container lookup below searches the parent.
        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.contentview_activities, parent);

        inputContainer = new InputContainer(getContext());
        // The overscroll views are inner classes, so their pulls reach this view's presenter: the
        // top one refreshes and the bottom one loads more.
        listView = new OverscrollingListView(getContext(), new TopOverscrollView(getContext()), new BottomOverscrollView(getContext()));
        container = contentView.findViewById(R.id.container_activities);
        container.addView(listView);
        return contentView;
    }

    @Override
    public final void initViews() {
        inputContainer.setListener(getPresenter());
        inputContainer.setBackgroundColor(InternalConfig.getInstance().getUiConfiguration().getStyles()
                .getInputContainerStyle().getBackground().getColorInt());
        inputContainer.setHint(config.getLocalization().activityInputHint);
        // The adapter gets the actions held at this moment, so a later setActions call does not
        // reach it.
        adapter = new ActivitiesFeedAdapter(this, getContext(), activities, actions);
        listView.setListAdapter(adapter);
        listView.setItemDivider((Drawable) null);
    }

    /**
     * On first use, creates the container, adds it as the last child of the feed container (a
     * FrameLayout draws it over the list) and attaches it through ActivityViewManager. Later calls
     * return the same instance until removeListContainer clears it.
     */
    private ActivityListContainer ensureListContainer() {
        if (listContainer == null) {
            listContainer = new ActivityListContainer(getContext());
            container.addView(listContainer);
            ActivityViewManager.forContext(getContext()).attach(listContainer, true);
        }
        return listContainer;
    }

    @Override
    public final void setActions(ActivityActionsView.ActivityActions actions) {
        this.actions = actions;
    }

    @Override
    public final void setActivities(List<GetSocialActivity> activities) {
        this.activities.clear();
        this.activities.addAll(activities);
        // Before permissions arrive the adapter is not notified; applyPermissions then calls
        // notifyDataSetChanged, which shows the list filled here.
        if (permissions != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void applyPermissions(PermissionPolicy permissions, CommunitiesEntityType entityType, boolean ownEntity) {
        // Once this is non-null, setActivities refreshes the adapter directly and showEmptyState
        // runs instead of deferring.
        this.permissions = permissions;
        adapter.notifyDataSetChanged();
        // When posting is allowed, the input bar is attached. A pending empty state is shown now,
        // for an empty feed only.
        if (this.permissions.hasPermission(CommunitiesAction.POST)) {
            listView.setInputContainer(inputContainer);
        }
        if (activities.isEmpty() && showPending) {
            showEmptyState();
            showPending = false;
        }
        adapter.setOwnEntity(ownEntity);
        adapter.setEntityType(entityType);
    }

    @Override
    public final void showConfirmDialog(String message, ConfirmCallback callback) {
        // The message is the dialog's only item, so tapping it gives index 0, which confirmAction
        // treats as confirmation; cancel uses the shared CancelClickListener.
        createDialogBuilder().setItems(new CharSequence[]{message}, (dialog, which) -> confirmAction(callback, dialog, which))
                .setNegativeButton(config.getLocalization().cancel, CancelClickListener.CANCEL).show();
    }

    @Override
    public final void showEmptyState() {
        // The text trimming below depends on the POST permission, so a call made before
        // permissions exist is recorded and replayed later by applyPermissions.
        if (permissions == null) {
            showPending = true;
            return;
        }

        String text = config.getLocalization().emptyFeedText;

        // Without the right to post, the text is cut before its sentence end.
        if (permissions == null || !permissions.hasPermission(CommunitiesAction.POST)) {
            // Each indexOf finds the first occurrence of that terminator, and the cut is made at
            // the largest of the three positions. Example: "No posts yet. Be the first!" has its
            // period at 12 and no danda or ideographic stop, so lastIndex is 12 and the text
            // becomes "No posts yet". Text with none of the three stays whole.
            int period = text.indexOf('.');
            int danda = text.indexOf('\u0964');
            int ideographicStop = text.indexOf('\u3002');
            int lastIndex = Math.max(Math.max(period, danda), ideographicStop);
            if (lastIndex != -1) {
                text = text.substring(0, lastIndex);
            }
        }
        final PlaceholderView placeholder = new PlaceholderView(getContext());
        final String icon = config.getLocalization().emptyFeedIcon;
        final String color = InternalConfig.getInstance().getUiConfiguration().getStyles().getPlaceholderStyle().getColor();
        placeholder.setContent(icon, text, color);
        // The placeholder takes the list's current height, so it fills the visible list area.
        placeholder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, listView.getHeight()));
        adapter.showPlaceholder(placeholder);
        // Raising the list makes it draw above any likes or reactions container in the same
        // FrameLayout.
        container.bringChildToFront(listView);
    }

    @Override
    public final void showActivities() {
        postListUpdate();
    }

    @Override
    public final void showLikeItems(final List<LikeItem> likeItems) {
        // The class key lets removeLikeItemContainer tell whether likes are what the shared
        // container holds; each selection goes to the presenter.
        ensureListContainer().showItems(LikeItemView.class, new ListItemFactory<LikeItem>() {
            @Override
            public final ListItemSource<LikeItem> createItemView() {
                return new LikeItemView(getContext());
            }

            @Override
            public final void onItemSelected(LikeItem likeItem) {
                getPresenter().onLikeItemSelected(likeItem);
            }
        }, likeItems);
    }

    @Override
    public final void removeLikeItemContainer() {
        // Removes the container only while it shows likes, so an open reactions list is left
        // alone.
        if (listContainer != null && listContainer.isShowing(LikeItemView.class)) {
            removeListContainer();
        }
    }

    @Override
    public final void removeReactionItemContainer() {
        if (listContainer != null && listContainer.isShowing(ReactionItemView.class)) {
            removeListContainer();
        }
    }

    @Override
    public final void showReactions(final List<Reaction> reactions) {
        ensureListContainer().showItems(ReactionItemView.class, new ListItemFactory<Reaction>() {
            @Override
            public final ListItemSource<Reaction> createItemView() {
                return new ReactionItemView(getContext());
            }

            @Override
            public final void onItemSelected(Reaction reaction) {
                getPresenter().onReactionSelected(reaction);
            }
        }, reactions);
    }

    @Override
    public final void removeListContainer() {
        // Clearing the field makes the next ensureListContainer call build a fresh container.
        container.removeView(listContainer);
        listContainer = null;
    }

    @Override
    public final void postListUpdate() {
        // View.post runs update later on the UI thread, after the work already queued there.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.update();
            }
        });
    }

    @Override
    public final void clearListView() {
        listView.clear();
    }

    @Override
    public final void clearPlaceholder() {
        PlaceholderView.removeFrom(container);
    }

    @Override
    public final void setInputVisible(boolean visible) {
        inputContainer.setShown(visible);
    }

    @Override
    public final void clearInput() {
        inputContainer.clear();
    }

    @Override
    public final void showReportDialog(ReportCallback callback) {
        // The item order matters: selectReportReason maps index 0 to spam and index 1 to
        // inappropriate content.
        createDialogBuilder().setItems(new CharSequence[]{config.getLocalization().reportSpam, config.getLocalization().reportInappropriate},
                        ReportOptionClickListener.get(callback))
                .setNegativeButton(config.getLocalization().cancel, DismissClickListener.DISMISS).show();
    }

    @Override
    public final void showMediaPreview(GetSocialActivity activity) {
        // A new dialog is made on each call and replaces the field, so later updates and dismissal
        // act on the newest one only.
        mediaPreview = new MediaPreviewDialog();
        mediaPreview.setActivity(activity);
        mediaPreview.setActivityActions(actions);
        mediaPreview.show(getWindowHost().getActivity().getFragmentManager(), "MediaPreview");
    }

    @Override
    public final void updateMediaPreview(GetSocialActivity activity) {
        if (isMediaPreviewShown()) {
            mediaPreview.setActivity(activity);
            mediaPreview.refresh();
        }
    }

    @Override
    public final void dismissMediaPreview() {
        if (isMediaPreviewShown()) {
            mediaPreview.dismiss();
            mediaPreview = null;
        }
    }

    @Override
    public final void showLoading() {
        if (listContainer != null) {
            LoadingIndicator.show(listContainer);
        }
    }

    @Override
    public final void hideLoading() {
        if (listContainer != null) {
            LoadingIndicator.hide(listContainer);
        }
    }

    @Override
    public final ObservableState<LikeItem> getLikesState() {
        // The input bar is created in createView, so these states are only available after it.
        return inputContainer.getLikesState();
    }

    @Override
    public final ObservableState<Reaction> getReactionsState() {
        return inputContainer.getReactionsState();
    }

    private boolean isMediaPreviewShown() {
        return mediaPreview != null && mediaPreview.isShown();
    }

    /**
     * Shared with dismiss below; DismissClickListener calls this one and CancelClickListener calls
     * dismiss.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void confirmAction(ConfirmCallback callback, DialogInterface dialog, int which) {
        // Any other index only closes the dialog; the dialog closes in both cases.
        if (which == 0) {
            callback.onConfirm();
        }
        dialog.dismiss();
    }

    static void dismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void selectReportReason(ReportCallback callback, DialogInterface dialog, int which) {
        // For example, which = 1 reports INAPPROPRIATE_CONTENT and then closes the dialog; an
        // index outside 0 and 1 only closes it.
        switch (which) {
            case 0:
                callback.onReport(ReportingReason.SPAM);
                break;
            case 1:
                callback.onReport(ReportingReason.INAPPROPRIATE_CONTENT);
                break;
            default:
                break;
        }
        dialog.dismiss();
    }

    /**
     * Non-static, because it reads the enclosing view's config and presenter.
     */
    public class TopOverscrollView extends OverscrollView {
        public TopOverscrollView(Context context) {
            super(context, config.getLocalization().pullToRefresh, config.getLocalization().releaseToRefresh, new Runnable() {
                @Override
                public void run() {
                    getPresenter().onRefresh();
                }
            });
            setGravity(Gravity.BOTTOM);
        }
    }

    public class BottomOverscrollView extends OverscrollView {
        public BottomOverscrollView(Context context) {
            // Pulling past the end of the list and releasing calls the presenter's onLoadMore.
            super(context, config.getLocalization().pullToLoadMore, config.getLocalization().releaseToLoadMore, new Runnable() {
                @Override
                public void run() {
                    getPresenter().onLoadMore();
                }
            });
        }
    }
}
