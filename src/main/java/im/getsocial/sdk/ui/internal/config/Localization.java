package im.getsocial.sdk.ui.internal.config;

import java.lang.reflect.Field;

/**
 * The texts of the screens in one language; each field takes the entry of its name, or the name
 * itself when the file has none.
 */
public final class Localization {
    public String activitiesTitle;
    public String commentsTitle;
    public String activityInputHint;
    public String commentInputHint;
    public String post;
    public String cancel;
    public String emptyFeedText;
    public String emptyFeedIcon;
    public String errorTitle;
    public String errorMessage;
    public String reportActivity;
    public String reportSpam;
    public String reportInappropriate;
    public String deleteActivity;
    public String deleteActivityConfirmation;
    public String pullToRefresh;
    public String releaseToRefresh;
    public String pullToLoadMore;
    public String releaseToLoadMore;
    public String invitesTitle;

    Localization(UiConfig texts) {
        for (Field field : Localization.class.getFields()) {
            try {
                field.set(this, texts.json.optString(field.getName(), field.getName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
