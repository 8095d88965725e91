package im.getsocial.sdk;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.PostActivityTarget;

import java.util.List;

public final class Communities {
    private Communities() {
    }

    public static void postActivity(ActivityContent content, PostActivityTarget target,
                                    Callback<GetSocialActivity> success, FailureCallback failure) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK communities: activities\"");
    }

    public static void c(Callback callback, FailureCallback failure, List list) {
        throw new UnsupportedOperationException("no Communities call in the tree answers through this yet");
    }
}
