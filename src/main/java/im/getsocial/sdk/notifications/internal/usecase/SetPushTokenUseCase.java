/*
 * Stores a push token in NotificationsRepository and then registers it with the API as a push
 * target for this device's id. The local store runs first through invokeSafely and is not undone
 * if registration fails.
 */
package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.ClientInfo;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Named;
import im.getsocial.sdk.internal.api.inject.OptionalDependency;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;

public final class SetPushTokenUseCase extends UseCase {
    @Named("ios_sandbox")
    @OptionalDependency
    @Inject
    public Boolean iosSandbox;
    @Inject
    public ClientInfo deviceInfo;
    @Inject
    public NotificationsRepository store;

    public final void setPushToken(String token, CompletionCallback successCallback, FailureCallback failureCallback) {
        // Storing locally comes before the network call, so the repository holds the token even
        // while registration is pending.
        invokeSafely(() -> storeToken(token));
        execute(() -> createSetTokenCall(token), successCallback, failureCallback);
    }

    private void storeToken(String token) {
        this.store.setPushToken(token);
    }

    private VoidResult createSetTokenCall(String token) {
        // The device id comes from ClientInfo and is sent alongside the token.
        return api().registerPushTarget(token, this.deviceInfo.getDeviceId(), true);
    }
}
