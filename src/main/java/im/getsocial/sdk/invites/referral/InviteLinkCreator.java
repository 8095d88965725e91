/*
 * Creates an invite link and saves it through invitesManager. createLink reads the deeplink mode
 * and the multiple-use-token feature flag on the calling thread. It then hands buildLink to
 * execute together with the success and failure callbacks.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.features.FeatureFlags;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.invites.internal.logic.InviteLinkRequests;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;

public final class InviteLinkCreator extends UseCase
{
    @Inject
    public InvitesManager invitesManager;

    /**
     * Both fields are AppState. This one is read only for the multiple-use-token flag, and
     * appState only for deeplink mode.
     */
    @Inject
    public AppState configuration;

    @Inject
    public AppState appState;

    public final void createLink(String type, CompletionCallback success, FailureCallback failure)
    {
        // Both flags are read before execute, so the request uses the values in effect when
        // createLink was called.
        final boolean deeplinkModeOn = this.appState.isDeeplinkModeOn();
        final boolean multipleUseTokensEnabled = FeatureFlags.isMultipleUseTokensEnabled(this.configuration);
        execute(() -> buildLink(type, multipleUseTokensEnabled, deeplinkModeOn), success, failure);
    }

    private VoidResult buildLink(String type, boolean multipleUseTokensEnabled, boolean deeplinkModeOn)
    {
        // saveLink is chained with flatMapToCompletion, so the result given to execute is that of
        // saving the newly created link.
        return InviteLinkRequests.createLink(type, multipleUseTokensEnabled, deeplinkModeOn).flatMapToCompletion(this.invitesManager::saveLink);
    }
}
