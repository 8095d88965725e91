/*
 * Loads one page of activities through Communities.getActivities using the inherited paging query.
 * A page stores its next cursor, appends its entries to the data source and ends loading on the
 * peer. A failure ends loading and then shows the error.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;

public class ActivitiesFeedLoader extends ActivitiesPresenter {

    public ActivitiesFeedLoader(PostActivityTarget entity, ActivitiesDataSource dataSource) {
        super(entity, dataSource);
    }

    @Override
    public final void loadActivities() {
        Communities.getActivities(pagingQuery(),
                this::applyPage,
                this::applyError);
    }

    private void applyPage(PagingResult<GetSocialActivity> activities) {
        // The stored cursor is inherited state that the next page request can continue from.
        nextCursor = activities.nextCursor();

        dataSource.appendActivities(activities.getEntries());

        peer().onLoadingFinished();
    }

    private void applyError(GetSocialError error) {
        peer().onLoadingFinished();
        peer().showError(error);
    }
}
