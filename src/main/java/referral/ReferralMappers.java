/*
 * REFERRAL_DATA sends referral data through InviteConverter.toReferralData, and SUGGESTED_FRIENDS
 * turns a page of suggested friends into a paging result through PageResponse.toResult.
 */
package referral;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.internal.converter.InviteConverter;

/**
 * Wire referral data and suggested friends to SDK values.
 */
public final class ReferralMappers {
    /**
     * Input and output are both ReferralData; the converter decides what comes back.
     */
    public static final Mapper<ReferralData, ReferralData> REFERRAL_DATA = InviteConverter::toReferralData;
    public static final Mapper<PageResponse<SuggestedFriend>, PagingResult<SuggestedFriend>> SUGGESTED_FRIENDS = PageResponse::toResult;

    private ReferralMappers() {
    }
}
