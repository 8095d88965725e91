package im.getsocial.sdk.internal.operations.source;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Identity;

/**
 * A request for a user's identity, made once the SDK is ready to be initialized.
 */
public interface ActivitiesFeedSource {
    void requestFeed(Identity identity, CompletionCallback success, FailureCallback failure, FailureCallback readyFailure);

    static void requestFeed(ActivitiesFeedSource source, Identity identity, CompletionCallback success, FailureCallback failure,
                            FailureCallback readyFailure) {
        source.requestFeed(identity, success, failure, readyFailure);
    }
}
