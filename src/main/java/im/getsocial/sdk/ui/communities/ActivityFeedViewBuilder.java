/*
 * Builds a feed screen for one activities query. createScreen makes the feed router, then a view
 * whose presenter gets the query's target and a data source for the same query, binds this builder
 * to that view and sets the router's title. The router, not the inner view, is what is returned
 * and shown.
 */
package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.ui.communities.activities.ActivitiesDataSource;
import im.getsocial.sdk.ui.communities.activities.ActivitiesFeedView;
import im.getsocial.sdk.ui.communities.activities.ActivitiesPresenter;
import im.getsocial.sdk.ui.communities.activities.ActivitiesView;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

/**
 * Builds the activity feed screen for a query.
 */
public final class ActivityFeedViewBuilder extends AbstractActivitiesViewBuilder {
    /**
     * Package-private, so code in this package can read them.
     */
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

    @Override
    public BaseEntityScreen createScreen() {
        ActivitiesFeedView router = new ActivitiesFeedView();
        ActivitiesView view = new ActivitiesView(router, new ActivitiesPresenter(ActivityQueries.targetOf(query), new ActivitiesDataSource(query)));
        view.bind(this);
        // A title from setWindowTitle wins; with none, the view's own title is used.
        router.title = windowTitle == null ? view.getTitle() : windowTitle;
        return router;
    }
}
