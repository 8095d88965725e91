package im.getsocial.sdk;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;

public final class Communities {
    private Communities() {
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target,
                                    Callback<GetSocialActivity> success, FailureCallback failure) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK communities: activities\"");
    }
}
