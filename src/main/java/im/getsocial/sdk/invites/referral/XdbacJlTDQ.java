package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.common.PagingQuery;

/**
 * Builds the request for a page of referral users; ReferralUsersLoader and ReferralUsersFetcher implement it.
 */
public interface XdbacJlTDQ {
    Object k(PagingQuery query);

    static Object k(XdbacJlTDQ target, PagingQuery query) {
        return target.k(query);
    }
}
