package im.getsocial.sdk.notifications.internal.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Operation;
import im.getsocial.sdk.internal.ValueOperation;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsCountUseCase extends UseCase {
    public final void getCount(NotificationsQuery query, Callback<Integer> successCallback, FailureCallback failureCallback) {
        execute(() -> validateQuery(query), () -> createCountCall(query), successCallback, failureCallback);
    }

    private static Operation validateQuery(NotificationsQuery query) {
        return Validation.validate(Validation.isNotNull(query, "NotificationsQuery"));
    }

    private ValueOperation createCountCall(NotificationsQuery query) {
        return communicationLayer().getNotificationsCount(query);
    }
}
