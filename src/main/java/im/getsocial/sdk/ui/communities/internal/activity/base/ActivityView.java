/*
 * Shows one activity with its comments in the SDK's window, driven by a BaseActivityPresenter.
 * Opening inflates the comments layout, puts a post layout into the header, and sets up the
 * comment list and the input bar. It then shows loading and attaches the presenter, which sets up
 * the view, binds the activity into the header and loads the comments. The header handles only
 * like and author taps; posting, errors and scrolling to a chosen comment run through public
 * methods.
 */
package im.getsocial.sdk.ui.communities.internal.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.Toast;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.ui.CustomErrorMessageProvider;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.AbstractActivitiesViewBuilder;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.communities.internal.ActivitiesAdapter;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.views.InputContainer;
import im.getsocial.sdk.ui.internal.views.LoadingIndicator;

import java.util.ArrayList;

/**
 * The screen of one activity: the activity on top, its comments under it and a bar for a new
 * comment where commenting is allowed.
 */
public class ActivityView extends BaseEntityScreen {
    private final BaseActivityPresenter presenter;
    private final AbstractActivitiesViewBuilder providers;
    private final String commentId;
    private ViewGroup header;
    private ListView comments;
    private InputContainer input;
    private ActivitiesAdapter adapter;
    private boolean canInteract;
    /**
     * Likes go through the presenter's toggleLike instead of using the activity passed in, so the
     * presenter decides what gets liked.
     */
    private final ActivityActions headerActions = new ActivityActions() {
        @Override
        public void onLikeClicked(GetSocialActivity activity) {
            presenter.toggleLike();
        }

        @Override
        public void onUserClicked(User user) {
            if (providers.getAvatarClickListener() != null) {
                providers.getAvatarClickListener().onAvatarClicked(user);
            }
        }
    };

    public ActivityView(BaseActivityPresenter presenter, AbstractActivitiesViewBuilder providers, String commentId) {
        this.presenter = presenter;
        this.providers = providers;
        this.commentId = commentId;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.contentview_comments, parent);
    }

    @Override
    public void initViews() {
        header = contentView.findViewById(R.id.header_activity_post_view);
        LayoutInflater.from(getContext()).inflate(R.layout.item_activity_post, header);
        comments = contentView.findViewById(R.id.list_view_comments);
        // The comment rows get actions that override nothing, so their taps do only what the
        // interface does by default.
        adapter = new ActivitiesAdapter(getContext(), new ArrayList<>(), new ActivityActions() { });
        comments.setAdapter(adapter);
        input = new InputContainer(getContext());
        input.setHint(config.getLocalization().commentInputHint);
        // Each submitted text becomes a new comment through the presenter.
        input.setListener(text -> presenter.postComment(new ActivityContent().withText(text)));
        ((ViewGroup) contentView.findViewById(R.id.post_comment_container)).addView(input);
    }

    @Override
    protected void onOpened() {
        LoadingIndicator.show(contentView);
        // Attaching comes last, once the list and input exist, because attach binds the header and
        // starts loading straight away.
        presenter.attach(this, adapter);
    }

    public void setUp(PermissionPolicy permissionPolicy, CommunitiesEntityType entityType, boolean member) {
        // Reacting needs both membership and REACT; e.g. a member whose policy allows COMMENT but
        // not REACT gets the input bar but a disabled like. This must run before showActivity,
        // which reads canInteract.
        canInteract = member && permissionPolicy.hasPermission(CommunitiesAction.REACT);
        input.setShown(member && permissionPolicy.hasPermission(CommunitiesAction.COMMENT));
    }

    public void showActivity(GetSocialActivity activity) {
        ActivitiesAdapter.bind(header, activity, headerActions, canInteract);
    }

    public void onCommentPosted() {
        // Clears the bar and closes the soft keyboard for this window.
        input.clear();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    /**
     * Ends loading, and scrolls to the comment the screen was opened for once it is loaded.
     */
    public void hideLoading() {
        LoadingIndicator.hide(contentView);
        // With no comment id the loop never runs; otherwise every row is checked and the match
        // selected, which only works once the comments are loaded.
        for (int i = 0; commentId != null && i < adapter.getCount(); i++) {
            if (commentId.equals(((GetSocialActivity) adapter.getItem(i)).getId())) {
                comments.setSelection(i);
            }
        }
    }

    public void showPostError(GetSocialError error) {
        showError(error);
    }

    public void showLoadError(GetSocialError error) {
        showError(error);
    }

    public void showError(GetSocialError error) {
        CustomErrorMessageProvider messages = providers.getCustomErrorMessageProvider();
        // With a custom provider set, the toast text comes from it, given the error's code and
        // message.
        String message = messages == null ? error.getMessage() : messages.getErrorMessage(error.getCode(), error.getMessage());
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
