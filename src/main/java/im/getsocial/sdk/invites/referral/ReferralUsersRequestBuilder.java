package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Builds the request for a page of referral users; ReferralUsersLoader and ReferralUsersFetcher implement it.
 */
public interface ReferralUsersRequestBuilder {
    Object buildReferralUsersRequest(PagingQuery query);

    static Object buildReferralUsersRequest(ReferralUsersRequestBuilder target, PagingQuery query) {
        return target.buildReferralUsersRequest(query);
    }
}
