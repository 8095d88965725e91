/*
 * Turns a list of notifications into rows for a ListView. A row click, an action button click or a
 * menu button click sends the row's index back to an AdapterListener. The list is held by
 * reference, so its owner changes it and then calls notifyDataSetChanged. While the list is empty,
 * the adapter shows a single empty view, if one is set, under its own view type. Drawing the last
 * row also asks the listener for more.
 */
package im.getsocial.sdk.ui.pushnotifications.center;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import im.getsocial.sdk.internal.config.style.SdkStyle;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.internal.config.InternalConfig;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the notification center: title (bold while unread), time, text, the first two
 * action buttons (accept and ignore for a friend request) and a menu of the rest; while the list
 * is empty, the empty view alone.
 */
public class NotificationListAdapter extends BaseAdapter {
    private final Context context;
    private final AdapterListener listener;
    private final List<Notification> notifications;
    /**
     * Null until setEmptyView, and while it is null an empty list gives no rows at all.
     */
    private View emptyView;

    public interface AdapterListener {
        void onNotificationClicked(int index);

        void onButtonClicked(NotificationButton button, int index);

        void showNotificationOptions(int index);

        /**
         * The last row is shown.
         */
        void onLoadMore();
    }

    public NotificationListAdapter(Context context, AdapterListener listener, List<Notification> notifications) {
        this.context = context;
        this.listener = listener;
        this.notifications = notifications;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 0 notifications with an empty view gives 1 row, 0 without one gives 0 rows, and
        // 5 notifications give 5 rows.
        return notifications.isEmpty() && emptyView != null ? 1 : notifications.size();
    }

    @Override
    public Object getItem(int index) {
        return notifications.isEmpty() ? emptyView : notifications.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int index) {
        // Type 1 keeps the empty view apart from recycled notification rows, so ListView does not
        // hand it back as a notification row.
        return notifications.isEmpty() ? 1 : 0;
    }

    @Override
    public View getView(int index, View row, ViewGroup parent) {
        if (notifications.isEmpty()) {
            return emptyView;
        }
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        }
        Notification notification = notifications.get(index);
        TextView title = row.findViewById(R.id.text_view_title);
        title.setText(notification.getTitle());
        title.setTypeface(null, "unread".equalsIgnoreCase(notification.getStatus()) ? Typeface.BOLD : Typeface.NORMAL);
        ((TextView) row.findViewById(R.id.text_view_created_at)).setText(DateUtils.getRelativeTimeSpanString(notification.getCreatedAt() * DateUtils.SECOND_IN_MILLIS));
        ((TextView) row.findViewById(R.id.text_view_text)).setText(notification.getText());
        ViewGroup buttons = row.findViewById(R.id.action_button_section);
        // A recycled row still holds the buttons of the notification it showed before, so those
        // are removed first.
        buttons.removeAllViews();
        List<NotificationButton> actionButtons = notification.getActionButtons();
        // A friend request ignores its own buttons and gets consume and ignore buttons titled from
        // the style. The presenter checks those two ids when one of them is clicked.
        if ("add_friend".equalsIgnoreCase(notification.getAction().getType())) {
            SdkStyle style = InternalConfig.getInstance().getStyle();
            actionButtons = Arrays.asList(NotificationButton.create(style.consumeTitle, "consume"), NotificationButton.create(style.ignoreTitle, "ignore"));
        }
        // At most two buttons show: from three buttons, the first two, and from none, none.
        for (NotificationButton button : actionButtons.subList(0, Math.min(2, actionButtons.size()))) {
            Button view = new Button(context);
            view.setText(button.getTitle());
            view.setOnClickListener(v -> listener.onButtonClicked(button, index));
            buttons.addView(view);
        }
        row.setOnClickListener(v -> listener.onNotificationClicked(index));
        row.findViewById(R.id.button_more).setOnClickListener(v -> listener.showNotificationOptions(index));
        // Fires each time the last row is drawn, redraws included, so the listener may get
        // onLoadMore more than once for the same page.
        if (index == notifications.size() - 1) {
            listener.onLoadMore();
        }
        return row;
    }
}
