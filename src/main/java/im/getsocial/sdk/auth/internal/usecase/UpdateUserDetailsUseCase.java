package im.getsocial.sdk.auth.internal.usecase;

import callbacks.CacheWriter;
import callbacks.UseCaseStep;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.auth.internal.user.CurrentUserStore;
import im.getsocial.sdk.auth.internal.validation.UserValidation;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.api.usecase.CurrentUserUseCase;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.UploadedImage;
import im.getsocial.sdk.internal.media.upload.DataUrlUploader;
import steps.CallStep;

public final class UpdateUserDetailsUseCase extends CurrentUserUseCase {
    @im.getsocial.sdk.internal.api.inject.Inject
    public CurrentUserStore currentUserStore;

    public final void updateDetails(CurrentUser currentUser, UserUpdateRequest update, CompletionCallback completionCallback, FailureCallback failureCallback) {
        getsocial(new CallStep(this, update, currentUser), new UseCaseStep(this, update), completionCallback, failureCallback);
    }

    private DeferredStep updateDetailsCheck(UserUpdateRequest update, CurrentUser currentUser) {
        // Both the update check and the currentUser check must pass before the update step runs.
        return im.getsocial.sdk.internal.validation.Validation.validate(UserValidation.validateUpdate(update), getsocial(currentUser));
    }

    private DeferredStep updateDetailsRequest(UserUpdateRequest update) {
        // Applies the USER_AVATAR media result to the update when there is one.
        UploadedImage avatar = new DataUrlUploader()
                .getsocial(update.getAvatar(), MediaPurpose.USER_AVATAR);
        // Without a USER_AVATAR result, update.avatarUrl keeps its current value.
        if (avatar != null) {
            update.avatarUrl = avatar.getsocial();
        }
        // The avatar must be applied before this request is built, or the update is sent without
        // it. The response then goes to the current-user store.
        return getsocial().getsocial(update).getsocial(new CacheWriter(this.currentUserStore, 2));
    }

    // Accessors for the callback classes.
    public static DeferredStep updateDetailsRequestFor(UpdateUserDetailsUseCase instance, UserUpdateRequest update) {
        return instance.updateDetailsRequest(update);
    }

    public static DeferredStep updateDetailsCheckFor(UpdateUserDetailsUseCase instance, UserUpdateRequest update, CurrentUser currentUser) {
        return instance.updateDetailsCheck(update, currentUser);
    }
}
