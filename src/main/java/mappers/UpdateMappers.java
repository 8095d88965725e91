package mappers;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;

/**
 * Wire updated activities to SDK values.
 */
public final class UpdateMappers {
    public static final AsyncResult.Mapper<GetSocialActivity, GetSocialActivity> UPDATED_ACTIVITY = activity -> activity;

    private UpdateMappers() {
    }
}
