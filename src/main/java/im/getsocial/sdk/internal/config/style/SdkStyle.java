package im.getsocial.sdk.internal.config.style;

import org.json.JSONObject;

/**
 * The notification center's texts in the UI configuration's language.
 */
public final class SdkStyle {
    /**
     * The icon (a drawable's name) and the text of the empty center.
     */
    public final String x;
    public final String y;
    public final String headerTitle;
    public final String markAllReadTitle;
    public final String clearAllTitle;
    public final String cancelTitle;
    public final String ignoreTitle;
    public final String consumeTitle;
    public final String markReadTitle;
    public final String markUnreadTitle;
    public final String dismissTitle;
    /**
     * What the pull at the top and at the end of the list shows, then when it is released.
     */
    public final String topOverscrollIcon;
    public final String topOverscrollText;
    public final String bottomOverscrollIcon;
    public final String bottomOverscrollText;

    public SdkStyle(JSONObject texts) {
        x = texts.optString("emptyNotificationsIcon");
        y = texts.optString("emptyNotificationsText");
        headerTitle = texts.optString("notificationsTitle");
        markAllReadTitle = texts.optString("markAllRead");
        clearAllTitle = texts.optString("clearAll");
        cancelTitle = texts.optString("cancel");
        ignoreTitle = texts.optString("ignore");
        consumeTitle = texts.optString("accept");
        markReadTitle = texts.optString("markRead");
        markUnreadTitle = texts.optString("markUnread");
        dismissTitle = texts.optString("dismiss");
        topOverscrollIcon = texts.optString("pullToRefresh");
        topOverscrollText = texts.optString("releaseToRefresh");
        bottomOverscrollIcon = texts.optString("pullToLoadMore");
        bottomOverscrollText = texts.optString("releaseToLoadMore");
    }
}
