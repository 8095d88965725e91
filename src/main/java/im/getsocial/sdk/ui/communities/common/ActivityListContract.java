/*
 * Defines the base of screens that list activities. ActivityActionsView keeps a presenter of type
 * V, forwards the screen's open, resume, pause and close events to it, and declares the list,
 * dialog, media, input and loading operations each screen implements. bind must run before any
 * lifecycle event, since each calls the presenter without a null check. The helper methods work on
 * contentView: finding a list by search, adding placeholders, hiding the keyboard. The outer class
 * only groups these types and cannot be instantiated.
 */
package im.getsocial.sdk.ui.communities.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItem;
import im.getsocial.sdk.ui.communities.internal.reactions.Reaction;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.internal.observable.ObservableState;
import im.getsocial.sdk.ui.internal.views.PlaceholderView;

import java.util.List;

/**
 * The views of a screen listing activities, driven by its BaseEntityView.
 */
public final class ActivityListContract {
    private ActivityListContract() {
    }

    /**
     * V is the presenter type that bind stores and getPresenter returns.
     */
    public abstract static class ActivityActionsView<V extends BaseEntityView<?, ?>> extends BaseEntityScreen {
        private V presenter;
        /**
         * The open row menu, or null; closeMenu dismisses it and clears the field.
         */
        Dialog menu;

        /**
         * What the taps on an activity's row do; each does nothing unless overridden.
         */
        public abstract static class ActivityActions {
            public void onReactionsClicked(GetSocialActivity activity) {
            }

            public void onShowMenu(GetSocialActivity activity) {
            }

            public void onMediaClicked(GetSocialActivity activity) {
            }

            public void onLikeClicked(GetSocialActivity activity) {
            }

            public void onActivityClicked(GetSocialActivity activity) {
            }

            public void onCommentsClicked(GetSocialActivity activity) {
            }

            public void onCommentActivity(GetSocialActivity activity) {
            }

            public void onUserClicked(User user) {
            }

            public void onMentionClicked(Mention mention) {
            }

            public void onLinkClicked(String url) {
            }
        }

        /**
         * Called when the user confirms a dialog opened by showConfirmDialog.
         */
        public interface ConfirmCallback {
            void onConfirm();
        }

        /**
         * Receives the reason chosen in the report dialog.
         */
        public interface ReportCallback {
            void onReport(ReportingReason reason);
        }

        /**
         * The cast is unchecked: a view of another type is not caught here but only where it is
         * used as V, with ClassCastException.
         */
        @SuppressWarnings("unchecked")
        final void bind(BaseEntityView<?, ?> view) {
            presenter = (V) view;
        }

        public V getPresenter() {
            return presenter;
        }

        /**
         * Each lifecycle event goes straight to the presenter; a null presenter throws
         * NullPointerException.
         */
        @Override
        protected void onOpened() {
            presenter.open();
        }

        @Override
        public void onResumed() {
            presenter.onResumed();
        }

        @Override
        public void onPaused() {
            presenter.onPaused();
        }

        @Override
        public void onClosed() {
            presenter.onClosed();
        }

        /**
         * Each concrete screen supplies this and the abstract methods below.
         */
        public abstract void setActions(ActivityActions actions);

        public abstract void setActivities(List<GetSocialActivity> activities);

        public abstract void applyPermissions(PermissionPolicy permissions, CommunitiesEntityType entityType, boolean ownEntity);

        public abstract void showConfirmDialog(String message, ConfirmCallback callback);

        public abstract void showEmptyState();

        public abstract void showLikeItems(List<LikeItem> likeItems);

        public abstract void showReactions(List<Reaction> reactions);

        public abstract void removeLikeItemContainer();

        public abstract void removeReactionItemContainer();

        public abstract void removeListContainer();

        public abstract void postListUpdate();

        public abstract void clearListView();

        public abstract void clearPlaceholder();

        public abstract void setInputVisible(boolean visible);

        public abstract void clearInput();

        public abstract void showReportDialog(ReportCallback callback);

        public abstract void showMediaPreview(GetSocialActivity activity);

        public abstract void updateMediaPreview(GetSocialActivity activity);

        public abstract void dismissMediaPreview();

        public abstract void showLoading();

        public abstract void hideLoading();

        public abstract ObservableState<LikeItem> getLikesState();

        public abstract ObservableState<Reaction> getReactionsState();

        /**
         * Calls the screen's clearPlaceholder first, then removes the placeholder view from
         * contentView.
         */
        public void hideEmptyView() {
            clearPlaceholder();
            PlaceholderView.removeFrom(contentView);
        }

        /**
         * Each call adds another placeholder; earlier ones stay on contentView until removed.
         */
        public void showPlaceholder(String title, String text, String icon) {
            PlaceholderView placeholder = new PlaceholderView(getContext());
            placeholder.setTitle(title);
            // The icon's color comes from the UI configuration's placeholder style.
            placeholder.setContent(icon, text, config.getUiConfiguration().getStyles().getPlaceholderStyle().getColor());
            contentView.addView(placeholder);
        }

        /**
         * Hides the soft keyboard for contentView's window; 0 passes no extra hide flags.
         */
        public void hideKeyboard() {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }

        /**
         * Does nothing when contentView holds no list.
         */
        public void scrollToTop() {
            AbsListView list = findList(contentView);
            if (list != null) {
                list.setSelection(0);
            }
        }

        /**
         * Depth-first search: returns the view itself if it is a list, else the first list found
         * among its children in order, else null. Example: for a group whose first child is a
         * header and whose second is a ListView, the header's subtree is searched fully, then the
         * ListView is returned.
         */
        private static AbsListView findList(View view) {
            if (view instanceof AbsListView) {
                return (AbsListView) view;
            }
            // The instanceof test in the loop condition ends the loop at once for a view that is
            // not a group, so such a view yields null.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
            return null;
        }

        /**
         * Does nothing when no menu is open; clearing the field makes a second call skip dismiss.
         */
        public void closeMenu() {
            if (menu != null) {
                menu.dismiss();
                menu = null;
            }
        }

        /**
         * Commenting on an activity starts on its comments screen.
         */
        public void startComment(GetSocialActivity activity) {
            // Goes through the presenter's actions, so starting a comment acts like a tap on the
            // comments.
            presenter.createActivityActions().onCommentsClicked(activity);
        }

        /**
         * Redraws the list, then the media preview, for the same activity.
         */
        public void refreshActivity(GetSocialActivity activity) {
            postListUpdate();
            updateMediaPreview(activity);
        }

        /**
         * True while this screen is the one on top.
         */
        public boolean isActive() {
            // isShown is true only while the view is attached to a window and it and all its
            // ancestors are visible.
            return contentView.isShown();
        }
    }
}
