package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.communities.ActivitiesQuery;

/**
 * Builds the activity feed screen for a query.
 */
public final class ActivityFeedViewBuilder {
    final ActivitiesQuery query;
    String windowTitle;

    private ActivityFeedViewBuilder(ActivitiesQuery query) {
        this.query = query;
    }

    public static ActivityFeedViewBuilder create(ActivitiesQuery query) {
        return new ActivityFeedViewBuilder(query);
    }

    public ActivityFeedViewBuilder setWindowTitle(String title) {
        this.windowTitle = title;
        return this;
    }

    public void show() {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK UI\"");
    }
}
