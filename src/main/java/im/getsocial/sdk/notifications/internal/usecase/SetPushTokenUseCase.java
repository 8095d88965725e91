package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Operation;
import im.getsocial.sdk.internal.core.injection.Injected;
import im.getsocial.sdk.internal.core.injection.InjectionName;
import im.getsocial.sdk.internal.core.injection.OptionalDependency;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.device.info.DeviceInfoProvider;
import im.getsocial.sdk.notifications.internal.repository.NotificationsRepository;

public final class SetPushTokenUseCase extends UseCase {
    @InjectionName(name = "ios_sandbox")
    @OptionalDependency
    @Injected
    public Boolean iosSandbox;
    @Injected
    public DeviceInfoProvider deviceInfo;
    @Injected
    public NotificationsRepository store;

    public final void setPushToken(String token, CompletionCallback successCallback, FailureCallback failureCallback) {
        invokeSafely(() -> storeToken(token));
        execute(() -> createSetTokenCall(token), successCallback, failureCallback);
    }

    private void storeToken(String token) {
        this.store.setPushToken(token);
    }

    private Operation createSetTokenCall(String token) {
        return communicationLayer().registerPushToken(token, this.deviceInfo.getDeviceInfo(), this.iosSandbox);
    }
}
