/*
 * Shows a notification list with a header, refresh on pulling at the top and load-more on pulling
 * at the bottom, and turns user choices into presenter calls. notifications is the single list the
 * adapter reads, so each change to it is followed by adapter.notifyDataSetChanged. The presenter
 * pushes data in through the set, add, replace, update and remove methods. onCreateView must run
 * before any method that touches listView or headerView, because both are assigned only there.
 * Each options dialog is built from config style titles and maps the chosen item index back to a
 * presenter action, so item order and index mapping must stay in step.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import im.getsocial.sdk.internal.config.SdkConfig;
import im.getsocial.sdk.internal.config.style.SdkStyle;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.activities.CancelClickListener;
import im.getsocial.sdk.ui.communities.activities.DismissClickListener;
import im.getsocial.sdk.ui.communities.activities.ReportOptionClickListener;
import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.views.OverscrollView;
import im.getsocial.sdk.ui.internal.views.OverscrollingListView;
import im.getsocial.sdk.ui.internal.views.PlaceholderView;
import im.getsocial.sdk.ui.internal.views.SectionHeaderView;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterView extends NotificationCenterContract.BaseNotificationCenterView implements SectionHeaderView.EventDelegate, NotificationListAdapter.AdapterListener {
    /**
     * The adapter holds this same list by reference, so changes here appear only after
     * notifyDataSetChanged.
     */
    private final List<Notification> notifications = new ArrayList<>();
    private final NotificationListAdapter adapter = new NotificationListAdapter(getContext(), this, notifications);
    private OverscrollingListView listView;
    private SectionHeaderView headerView;

    /**
     * This getter and the other static config getters all return the same config; the inner
     * overscroll views read their icons and texts through them.
     */
    public static SdkConfig getConfigFor(NotificationCenterView view) {
        return view.config;
    }

    public static SdkConfig getConfigOf(NotificationCenterView view) {
        return view.config;
    }

    public static SdkConfig getSdkStateFor(NotificationCenterView view) {
        return view.config;
    }

    /**
     * Null until onCreateView has run.
     */
    public static OverscrollingListView getListView(NotificationCenterView view) {
        return view.listView;
    }

    /**
     * Only replaceNotifications and removeNotification call this, so set, add and clear leave the
     * placeholder and header visibility as they were.
     */
    private void updateEmptyState() {
        if (notifications.isEmpty()) {
            PlaceholderView view = new PlaceholderView(getContext());
            // The content comes from the config style's x and y fields plus the placeholder colour
            // in the UI configuration.
            view.setContent(config.getStyle().x, config.getStyle().y, InternalConfig.getInstance().getUiConfiguration().getStyles().getPlaceholderStyle().getColor());
            // The height is the list's current height, which is 0 before the first layout.
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, listView.getHeight()));
            adapter.setEmptyView(view);
            // Invisible, so the header still keeps its layout space.
            headerView.setVisibility(View.INVISIBLE);
            return;
        }
        // A non-empty list shows the header again after an earlier empty state hid it.
        headerView.setVisibility(View.VISIBLE);
    }

    public static List getNotifications(NotificationCenterView view) {
        return view.notifications;
    }

    public static SdkConfig getSdkConfigFor(NotificationCenterView view) {
        return view.config;
    }

    @Override
    public final void onLoadComplete() {
        listView.stopRefreshing();
    }

    @Override
    public final void addNotifications(List<Notification> list) {
        // Appends in order with no duplicate check, so a repeated id appears twice.
        notifications.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public final NotificationPresenter getPresenter() {
        return super.presenter();
    }

    @Override
    public final View onCreateView(ViewGroup viewGroup) {
        // With a parent given, inflate attaches the layout and returns viewGroup, so the
        // findViewById below searches the whole parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contentview_notificationcenter, viewGroup);
        listView = new OverscrollingListView(getContext(), new TopOverscrollView(getContext()), new BottomOverscrollView(getContext()));
        listView.setListAdapter(adapter);
        // Zero height and no drawable together leave no divider between rows.
        listView.setDividerHeight(0);
        listView.setItemDivider((Drawable) null);
        headerView = new SectionHeaderView(getContext());
        headerView.setTitle(config.getStyle().headerTitle, true);
        headerView.setEventDelegate(this);
        // The list takes the header, and header events come back to this view as its delegate.
        listView.setHeaderView(headerView);
        ((FrameLayout) view.findViewById(R.id.container_notifications)).addView(listView);
        return view;
    }

    @Override
    public final void clearNotifications() {
        notifications.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRefresh() {
        // View.post queues the refresh on the UI thread, so this works even when onRefresh is
        // called from another thread.
        listView.post(new Runnable() {
            @Override
            public void run() {
                NotificationCenterView.getListView(NotificationCenterView.this).refresh();
            }
        });
    }

    @Override
    public final void setNotifications(List<Notification> list) {
        // Same as replaceNotifications except that the empty state is not updated.
        notifications.clear();
        notifications.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onNotificationClicked(int i) {
        // i is used directly as an index into notifications; an out-of-range value makes get throw
        // IndexOutOfBoundsException.
        super.presenter().openNotification(i, notifications.get(i));
    }

    private int indexOfId(String notificationId) {
        for (int i = 0; i < notifications.size(); i++) {
            // Ids match without regard to case, and the first match wins. getId must not return
            // null.
            if (notifications.get(i).getId().equalsIgnoreCase(notificationId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Choice 0 calls markAllAsRead; any other choice calls clearAll, as the dialog lists them.
     */
    private void onBulkActionChoice(DialogInterface dialogInterface, int i) {
        if (i != 0) {
            super.presenter().clearAll(notifications);
        } else {
            super.presenter().markAllAsRead(notifications);
        }
    }

    @Override
    public final void showOptionsDialog() {
        // Item 0 is mark-all-read and item 1 is clear-all, matching the choice mapping in
        // onBulkActionChoice.
        ArrayList titles = new ArrayList<>();
        titles.add(config.getStyle().markAllReadTitle);
        titles.add(config.getStyle().clearAllTitle);
        getDialogBuilder().setItems((CharSequence[]) titles.toArray(new CharSequence[0]), new ReportOptionClickListener(this)).setNegativeButton(config.getStyle().cancelTitle, DismissClickListener.DISMISS_ALT).show();
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void replaceNotifications(List<Notification> list) {
        notifications.clear();
        notifications.addAll(list);
        adapter.notifyDataSetChanged();
        // Runs after the list is rebuilt, so the placeholder and header match the new size.
        updateEmptyState();
    }

    @Override
    public final void removeNotification(String notificationId) {
        int index = indexOfId(notificationId);
        // An unknown id leaves the list alone, but the empty state is still checked again.
        if (index != -1) {
            notifications.remove(index);
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    // Menu items are the action buttons after the first two (or the only one), then the read toggle (unless consumed), then dismiss.
    private void handleActionChoice(int count, List buttons, int index, List titles, boolean isConsumed, boolean isRead, Notification notification, DialogInterface dialog, int choice) {
        // With two buttons or more the first two are left out of the menu, so item n maps to
        // buttons[n + 2]; a single button is item 0. With 4 buttons, items 0 and 1 are buttons 2
        // and 3, item 2 is the read toggle and item 3 is dismiss.
        int first = count >= 2 ? 2 : 0;
        // Button items come first: with 3 buttons, first is 2, so only choice 0 lands here and
        // maps to buttons[2].
        if (choice < count - first) {
            onButtonClicked((NotificationButton) buttons.get(choice + first), index);
        } else if (choice == titles.size() - 2 && !isConsumed) {
            // The toggle sits second to last, just before dismiss, which is why titles.size() - 2
            // finds it. A read item becomes unread, and any other becomes read.
            if (isRead) {
                super.presenter().markAsUnread(notification);
            } else {
                super.presenter().markAsRead(notification);
            }
        } else {
            // Dismiss is the last item.
            super.presenter().dismissNotification(notification);
        }
    }

    private static void closeDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public final void onButtonClicked(NotificationButton notificationButton, int i) {
        // The presenter receives the list index first, then the button and the notification at
        // that index.
        super.presenter().onButtonClicked(i, notificationButton, notifications.get(i));
    }

    @Override
    public final void updateNotification(Notification notification) {
        int index = indexOfId(notification.getId());
        if (index != -1) {
            // Replaces the entry in place and keeps its position. An id not in the list is
            // ignored, not added.
            notifications.set(index, notification);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showNotificationOptions(int i) {
        Notification notification = notifications.get(i);
        // indexOf returns the first element equal to this one, which is i unless an equal
        // notification sits earlier in the list.
        int index = notifications.indexOf(notification);
        // Status strings are compared without regard to case, so a notification is at most one of
        // read and consumed.
        boolean isRead = "read".equalsIgnoreCase(notification.getStatus());
        boolean isConsumed = "consumed".equalsIgnoreCase(notification.getStatus());
        ArrayList titles = new ArrayList<>();
        List<NotificationButton> actionButtons = notification.getActionButtons();
        List buttons = new ArrayList();
        // Friend requests get their own consume and ignore buttons. Any consume or ignore button
        // already present is dropped, and new ones are placed at the front.
        if (notification.getAction().getType().equalsIgnoreCase("add_friend")) {
            for (NotificationButton actionButton : actionButtons) {
                if (!actionButton.getId().equalsIgnoreCase("consume") && !actionButton.getId().equalsIgnoreCase("ignore")) {
                    buttons.add(actionButton);
                }
            }
            // Inserting at index 0 twice leaves consume at 0 and ignore at 1, so the menu loop
            // below skips both. For incoming buttons consume, ignore and a third one, the list
            // becomes consume, ignore, third, and the menu shows only the third.
            buttons.add(0, NotificationButton.create(config.getStyle().ignoreTitle, "ignore"));
            buttons.add(0, NotificationButton.create(config.getStyle().consumeTitle, "consume"));
        } else {
            buttons.addAll(actionButtons);
        }
        int size = buttons.size();
        // Same rule as handleActionChoice: two or more buttons hide the first two from the menu,
        // while a single button is shown as item 0.
        for (int j = size >= 2 ? 2 : 0; j < size; j++) {
            titles.add(((NotificationButton) buttons.get(j)).getTitle());
        }
        SdkStyle style = config.getStyle();
        String readToggleTitle = isRead ? style.markUnreadTitle : style.markReadTitle;
        // A consumed notification gets no read toggle; handleActionChoice is given isConsumed so
        // it reads the item positions the same way.
        if (!isConsumed) {
            titles.add(readToggleTitle);
        }
        titles.add(config.getStyle().dismissTitle);
        // The lambda captures size, buttons and titles exactly as built here, so the choice
        // mapping uses the same lists the dialog shows.
        getDialogBuilder().setItems((CharSequence[]) titles.toArray(new CharSequence[titles.size()]), (dialog, choice) -> handleActionChoice(size, buttons, index, titles, isConsumed, isRead, notification, dialog, choice)).setNegativeButton(config.getStyle().cancelTitle, CancelClickListener.CANCEL_ALT).show();
    }

    @Override
    public final void onStatusChanged(String notificationId, String status) {
        // The search below and indexOfId both use the case-insensitive first-match rule, so index
        // points at notification whenever one is found.
        Notification notification;
        int i = 0;
        while (true) {
            if (i >= notifications.size()) {
                notification = null;
                break;
            } else if (notifications.get(i).getId().equalsIgnoreCase(notificationId)) {
                notification = notifications.get(i);
                break;
            } else {
                i++;
            }
        }
        int index = indexOfId(notificationId);
        if (notification != null) {
            // Consumed friend requests stay in the list. Other consumed items and every ignored
            // one are removed, and any other status changes nothing here.
            if (status.equalsIgnoreCase("consumed")) {
                if (!"add_friend".equalsIgnoreCase(notification.getAction().getType())) {
                    notifications.remove(index);
                    adapter.notifyDataSetChanged();
                }
            } else if (status.equalsIgnoreCase("ignored")) {
                notifications.remove(index);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Static bridges for dialog listeners: this one and onDialogDismiss only dismiss the dialog,
     * and onActionChoiceFrom reaches the private bulk-choice handler.
     */
    public static void onDismissClicked(DialogInterface dialogInterface, int i) {
        dismissDialog(dialogInterface, i);
    }

    public static void onActionChoiceFrom(NotificationCenterView notificationCenterView, DialogInterface dialogInterface, int i) {
        notificationCenterView.onBulkActionChoice(dialogInterface, i);
    }

    public static void onDialogDismiss(DialogInterface dialogInterface, int i) {
        closeDialog(dialogInterface, i);
    }

    /**
     * Pulling past the bottom asks the presenter for items after the last loaded id, and does
     * nothing when the list is empty.
     */
    public class BottomOverscrollView extends OverscrollView {
        public BottomOverscrollView(Context context) {
            super(context, NotificationCenterView.getSdkConfigFor(NotificationCenterView.this).getStyle().bottomOverscrollIcon, NotificationCenterView.getSdkStateFor(NotificationCenterView.this).getStyle().bottomOverscrollText, () -> onBottomOverscroll(NotificationCenterView.this));
        }

        private static void onBottomOverscroll(NotificationCenterView notificationCenterView) {
            if (NotificationCenterView.getNotifications(notificationCenterView).isEmpty()) {
                return;
            }
            notificationCenterView.getPresenter().loadMoreAfter(((Notification) NotificationCenterView.getNotifications(notificationCenterView).get(NotificationCenterView.getNotifications(notificationCenterView).size() - 1)).getId());
        }
    }

    public class TopOverscrollView extends OverscrollView {
        public TopOverscrollView(Context context) {
            // Pulling past the top asks the presenter to refresh from the first loaded id, passing
            // null when the list is empty.
            super(context, NotificationCenterView.getConfigOf(NotificationCenterView.this).getStyle().topOverscrollIcon, NotificationCenterView.getConfigFor(NotificationCenterView.this).getStyle().topOverscrollText, () -> onTopOverscroll(NotificationCenterView.this));
            // Pins the top overscroll content to the bottom edge of this view.
            setGravity(Gravity.BOTTOM);
        }

        private static void onTopOverscroll(NotificationCenterView notificationCenterView) {
            notificationCenterView.getPresenter().refreshFrom(NotificationCenterView.getNotifications(notificationCenterView).isEmpty() ? null : ((Notification) NotificationCenterView.getNotifications(notificationCenterView).get(0)).getId());
        }
    }
}
