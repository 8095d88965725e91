/*
 * Loads one page of referrer users from the API with a single getReferrerUsers call. load hands
 * the request to execute. createUsersRequestFor and buildReferralUsersRequest, the
 * ReferralUsersRequestBuilder entry point, issue the same call for the given query.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

public final class ReferralUsersLoader extends UseCase implements ReferralUsersRequestBuilder
{
    /**
     * Same shape as ReferralUsersFetcher, but it calls getReferrerUsers instead of
     * getReferredUsers.
     */
    private AsyncResult createUsersRequest(PagingQuery<ReferralUsersQuery> page)
    {
        return this.api().getReferrerUsers(page);
    }

    public final void load(PagingQuery<ReferralUsersQuery> page, Callback<PagingResult<ReferralUser>> callback, FailureCallback failureCallback)
    {
        // Paging is passed through unchanged, and both callbacks go to execute.
        execute(() -> createUsersRequestFor(this, page), callback, failureCallback);
    }

    /**
     * Static bridge used by load's lambda to reach the private request method.
     */
    public static AsyncResult createUsersRequestFor(ReferralUsersLoader loader, PagingQuery pagingQuery)
    {
        return loader.createUsersRequest(pagingQuery);
    }

    /**
     * Interface entry point that returns the same AsyncResult, typed as Object.
     */
    @Override
    public Object buildReferralUsersRequest(PagingQuery query)
    {
        return createUsersRequest(query);
    }
}
