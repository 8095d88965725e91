/*
 * One object serves both as a Task whose call() builds a use-case step and as a FailureCallback
 * for the invite sender. Each constructor fixes kind together with the types of target and
 * argument, and call() casts them back by that kind, so the three must stay consistent. onFailure
 * always treats target as an InviteSender, so it fits only an object made with the InviteSender
 * constructor.
 */
package callbacks;

import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.auth.internal.usecase.RemoveIdentityUseCase;
import im.getsocial.sdk.auth.internal.usecase.UpdateUserDetailsUseCase;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.requests.UserIdListRequest;
import im.getsocial.sdk.communities.requests.UsersPageRequest;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.ui.invites.send.InviteSender;

/**
 * A step of a use case: kind 0 the check of remove identity, 1 the request of update details,
 * 2 the request of block users, 3 the request of a page of blocked users; kind 4 hands a failure
 * to load the invite channels to their sender.
 */
public final class UseCaseStep implements Task, FailureCallback {
    /**
     * Set only by the constructors, to a value from 0 to 4; it is the only thing call() has to
     * decide how to cast target and argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public UseCaseStep(RemoveIdentityUseCase target, CurrentUser argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public UseCaseStep(UpdateUserDetailsUseCase target, UserUpdateRequest argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public UseCaseStep(UserIdListRequest target, UserIdList argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public UseCaseStep(UsersPageRequest target, SimplePagingQuery argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public UseCaseStep(InviteSender target) {
        this.kind = 4;
        this.target = target;
        this.argument = null;
    }

    @Override
    public void onFailure(GetSocialError error) {
        InviteSender.reportFailureFrom((InviteSender) target, error);
    }

    @Override
    public Object call() {
        // Kinds 0, 2 and 3 are checked in turn; kind 1 is the one meant to reach the last line.
        if (kind == 0) {
            return RemoveIdentityUseCase.removeIdentityCheckFor((RemoveIdentityUseCase) target, (CurrentUser) argument);
        }
        if (kind == 2) {
            return UserIdListRequest.createUserIdListRequest((UserIdListRequest) target, (UserIdList) argument);
        }
        if (kind == 3) {
            return UsersPageRequest.createBlockedUsersRequest((UsersPageRequest) target, (SimplePagingQuery) argument);
        }
        return UpdateUserDetailsUseCase.updateDetailsRequestFor((UpdateUserDetailsUseCase) target, (UserUpdateRequest) argument);
    }
}
