/*
 * Ties a screen's router and presenter together. The constructor binds both to this object,
 * bind(providers) then installs the builder's listeners and the row actions, and open() starts the
 * screen. Input from the router, such as a post, a menu choice or a tap on an author or mention,
 * is handled here, passed to abstract hooks or handed to the builder's listeners. The presenter
 * reports back through onLoadingFinished, showError and onActivitiesChanged. Methods that read
 * providers need bind to have run first.
 */
package im.getsocial.sdk.ui.communities.common;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.ui.CustomErrorMessageProvider;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.communities.AbstractActivitiesViewBuilder;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItem;
import im.getsocial.sdk.ui.communities.internal.reactions.Reaction;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.views.InputContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The logic of a screen of activities: it takes the user's input from its router (the views) and
 * the results from its presenter, and passes on the listeners of the builder it came from.
 */
public abstract class BaseEntityView<R extends ActivityListContract.ActivityActionsView<?>, P extends BaseEntityPresenter<?>>
        implements InputContainer.Listener, BaseEntityScreen.ActivityItemActions {
    protected final InternalConfig localization = InternalConfig.getInstance();
    /**
     * Proceeds at once with every pending action until bind installs the builder's listener; if
     * the builder's listener is null, this default stays.
     */
    protected UiActionListener uiActionListener = (action, pending) -> pending.proceed();
    private final R router;
    private final P presenter;
    private AbstractActivitiesViewBuilder providers;

    public BaseEntityView(R router, P presenter) {
        this.router = router;
        this.presenter = presenter;
        // Both bindings happen in the constructor, so the router and presenter can call back as
        // soon as the view exists.
        router.bind(this);
        presenter.bind(this);
    }

    /**
     * Takes the builder's listeners and gives the router the actions of the rows.
     */
    public final void bind(AbstractActivitiesViewBuilder providers) {
        this.providers = providers;
        if (providers.getUiActionListener() != null) {
            uiActionListener = providers.getUiActionListener();
        }
        // createActivityActions is called here, after providers is set, so subclasses can read the
        // listeners while they build the actions.
        router.setActions(createActivityActions());
    }

    public AbstractActivitiesViewBuilder providers() {
        return providers;
    }

    public R router() {
        return router;
    }

    public P presenter() {
        return presenter;
    }

    /**
     * The order is the subclass's opening step, then permissions, then the first load of
     * activities.
     */
    final void open() {
        onOpened();
        presenter.updatePermissions();
        presenter.loadActivities();
    }

    public void showError(GetSocialError error) {
        CustomErrorMessageProvider messages = providers.getCustomErrorMessageProvider();
        // With a custom provider, the error code and default message go to it for the text;
        // without one, the error's own message is shown.
        String message = messages == null ? error.getMessage() : messages.getErrorMessage(error.getCode(), error.getMessage());
        Toast.makeText(router.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public void enablePosting() {
        router.setInputVisible(true);
    }

    /**
     * Lists the activity's reactions with their counts over the feed, if it has any.
     */
    public void showReactions(GetSocialActivity activity) {
        List<Reaction> reactions = new ArrayList<>();
        // One Reaction per entry of the count map, in the map's iteration order; an activity with
        // no counts opens nothing.
        activity.getReactionsCount().forEach((reaction, count) -> reactions.add(new Reaction(reaction, count)));
        if (!reactions.isEmpty()) {
            router.showReactions(reactions);
        }
    }

    /**
     * Report, and for the user's own activity delete.
     */
    public void showActivityMenu(GetSocialActivity activity) {
        User me = GetSocial.getCurrentUser();
        // With no current user the activity is treated as someone else's, so only report is
        // offered.
        boolean own = me != null && me.getId().equals(activity.getAuthor().getId());
        CharSequence[] items = own ? new CharSequence[]{localization.strings().reportActivity, localization.strings().deleteActivity}
                : new CharSequence[]{localization.strings().reportActivity};
        // Index 0 is always report; any other index can only be delete, which exists only in the
        // two-item menu for the user's own activity. The shown dialog is kept in the router's menu
        // field.
        router.menu = router.createDialogBuilder().setItems(items, (dialog, which) -> {
            if (which == 0) {
                onReportActivity(activity);
            } else {
                onDeleteActivity(activity);
            }
        }).show();
    }

    public void openMedia(GetSocialActivity activity) {
        router.showMediaPreview(activity);
    }

    public void showUser(User user) {
        // A tap on an author does nothing unless the builder set an avatar listener.
        if (providers.getAvatarClickListener() != null) {
            providers.getAvatarClickListener().onAvatarClicked(user);
        }
    }

    public void showMention(Mention mention) {
        if (providers.getMentionClickListener() != null) {
            providers.getMentionClickListener().onMentionClicked(mention);
        }
    }

    public void openLink(String url) {
        // Hands the URL to the system as a view intent, started from the router's context.
        router.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onLoadingFinished() {
        // The loading indicator is hidden before the list is asked to update.
        router.hideLoading();
        router.postListUpdate();
    }

    public void onPostFailed(GetSocialError error) {
        showError(error);
    }

    @Override
    public void onPost(String text) {
        // Posting goes through requestPostActivity as a pending action, so the subclass decides
        // whether and when the text is sent.
        requestPostActivity(() -> presenter.postActivity(new ActivityContent().withText(text)));
    }

    public void onLikeItemSelected(LikeItem item) {
        // The likes list closes before the user is shown, and showUser still needs an avatar
        // listener to do anything.
        router.removeListContainer();
        showUser(item.user);
    }

    public void onReactionSelected(Reaction reaction) {
        // Choosing a reaction only closes the reactions list.
        router.removeReactionItemContainer();
    }

    @Override
    public String getEntityId() {
        // The screen's entity id is the id of the presenter's post target.
        return presenter.postActivityTarget.id();
    }

    public abstract void onActivitiesChanged(List<GetSocialActivity> activities);

    public abstract void showEmptyState();

    public abstract void onLoadFailed(GetSocialError error);

    public abstract void onClosed();

    public abstract void onActivityPosted();

    public abstract void onResumed();

    public abstract void onPaused();

    public abstract String getScreenName();

    public abstract ActivityActions createActivityActions();

    public abstract void onDeleteActivity(GetSocialActivity activity);

    public abstract void onReportActivity(GetSocialActivity activity);

    public abstract void onOpened();

    public abstract void requestPostActivity(UiAction.Pending pendingAction);

    public abstract void setPermissions(PermissionPolicy permissions, CommunitiesEntityType entityType, boolean userIsMember);
}
