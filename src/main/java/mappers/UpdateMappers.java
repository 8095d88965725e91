/*
 * UPDATED_ACTIVITY returns the updated activity it receives, unchanged, as the same object.
 */
package mappers;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * Wire updated activities to SDK values.
 */
public final class UpdateMappers {
    public static final Mapper<GetSocialActivity, GetSocialActivity> UPDATED_ACTIVITY = activity -> activity;

    private UpdateMappers() {
    }
}
