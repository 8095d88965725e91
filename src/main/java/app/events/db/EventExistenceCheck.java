package app.events.db;

import android.database.sqlite.SQLiteDatabase;

import app.events.runtime.TransportContext;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.auth.internal.validation.UserValidation;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.iap.impl.usecase.PurchaseValidationRequestBuilder;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.operations.SessionFailureHandler;
import im.getsocial.sdk.internal.operations.SessionOperation;
import im.getsocial.sdk.communities.requests.AnnouncementsRequestBuilder;
import im.getsocial.sdk.communities.requests.ByIdRequestBuilder;
import im.getsocial.sdk.communities.requests.ChatMessagesRequestBuilder;
import im.getsocial.sdk.communities.requests.CountRequestBuilder;
import im.getsocial.sdk.communities.requests.FollowersCountRequestBuilder;
import im.getsocial.sdk.communities.requests.RemoveActivitiesRequestBuilder;
import im.getsocial.sdk.internal.validation.CheckStep;
import im.getsocial.sdk.invites.referral.ReferralUsersRequestBuilder;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsCountRequestBuilder;
import im.getsocial.sdk.promocodes.internal.usecases.PromoCodeRequestBuilder;

import java.util.Map;

/**
 * kind records which constructor ran. call() and the two callbacks cast target and argument back
 * to that constructor's types.
 */
public final class EventExistenceCheck
implements
        SQLiteEventStore.DatabaseWork,
        CheckStep,
        Task,
        FailureCallback,
        CompletionCallback
{
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public Object apply(Object db) {
        SQLiteEventStore store = (SQLiteEventStore) target;
        TransportContext context = (TransportContext) argument;
        SQLiteDatabase database = (SQLiteDatabase) db;
        Long contextId = store.findContextId(database, context);
        // An unknown context answers false without querying the events table.
        if (contextId == null) {
            return Boolean.FALSE;
        }

        // LIMIT 1 stops at the first matching row, because only whether a row exists matters, not
        // how many. The cursor check's answer is returned as a Boolean.
        return (Boolean) SQLiteEventStore.consume(
                store.database().rawQuery(
                        "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                        new String[]{contextId.toString()}), CursorChecks.HAS_ROWS);
    }


    public EventExistenceCheck(SQLiteEventStore target, TransportContext argument){
        kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(AddIdentityUseCase target, Identity argument){
        kind = 2;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The argument is kept as a plain Object and passed through to the call unchanged.
     */
    public EventExistenceCheck(CountRequestBuilder target, Object argument){
        kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(FollowersCountRequestBuilder target, FollowersQuery argument){
        kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(ByIdRequestBuilder target, String argument){
        kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(ChatMessagesRequestBuilder target, ChatMessagesPagingQuery argument){
        kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(RemoveActivitiesRequestBuilder target, RemoveActivitiesQuery argument){
        kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(AnnouncementsRequestBuilder target, AnnouncementsQuery argument){
        kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(PurchaseValidationRequestBuilder target, im.getsocial.sdk.iap.internal.model.IapValidationParams argument){
        kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(SessionFailureHandler target, FailureCallback argument){
        kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(SessionOperation target, CompletionCallback argument){
        kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(ReferralUsersRequestBuilder target, PagingQuery argument){
        kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(NotificationsCountRequestBuilder target, NotificationsQuery argument){
        kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(PromoCodeRequestBuilder target, String argument){
        kind = 15;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This is the fallback overload. Java chooses the most specific constructor, so a target
     * statically typed as Map, ByIdRequestBuilder or the promocodes jjbQypPegg gets kind 1, 5 or 15
     * instead. Only other target types end up here as kind 12.
     */
    public EventExistenceCheck(Object target, String argument){
        kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public EventExistenceCheck(Map target, String argument){
        kind = 1;
        this.target = target;
        this.argument = argument;
    }



    @Override
    public Object call() {
        // Kinds 10 and 11 have no case here. Kind 15 is served by the default branch.
        switch (kind) {
            case 1 :
                return UserValidation.validateProperties((Map) target, (String) argument);

            case 2 :
                return AddIdentityUseCase.identityOwnerRequestFor((AddIdentityUseCase) target, (Identity) argument);

            case 3 :
                return CountRequestBuilder.buildCountRequest((CountRequestBuilder) target, argument);

            case 4 :
                return FollowersCountRequestBuilder.buildFollowersCountRequest((FollowersCountRequestBuilder) target, (FollowersQuery) argument);

            case 5 :
                return ByIdRequestBuilder.buildByIdRequest((ByIdRequestBuilder) target, (String) argument);

            case 6 :
                return ChatMessagesRequestBuilder.buildChatMessagesRequest((ChatMessagesRequestBuilder) target, (ChatMessagesPagingQuery) argument);

            case 7 :
                return RemoveActivitiesRequestBuilder.buildRemoveActivitiesRequest((RemoveActivitiesRequestBuilder) target, (RemoveActivitiesQuery) argument);

            case 8 :
                return AnnouncementsRequestBuilder.buildAnnouncementsRequest((AnnouncementsRequestBuilder) target, (AnnouncementsQuery) argument);

            case 9 :
                return PurchaseValidationRequestBuilder.buildValidationRequest((PurchaseValidationRequestBuilder) target, (im.getsocial.sdk.iap.internal.model.IapValidationParams) argument);

            case 12 :
                return CheckStep.c(target, (String) argument);

            case 13 :
                return ReferralUsersRequestBuilder.buildReferralUsersRequest((ReferralUsersRequestBuilder) target, (PagingQuery) argument);

            case 14 :
                return NotificationsCountRequestBuilder.buildNotificationsCountRequest((NotificationsCountRequestBuilder) target, (NotificationsQuery) argument);

            default:
                return PromoCodeRequestBuilder.buildPromoCodeRequest((PromoCodeRequestBuilder) target, (String) argument);

        }
    }

    @Override
    public void onFailure(final GetSocialError error) {
        // This is meaningful only for kind 10, the constructor that takes a FailureCallback
        // argument.
        SessionFailureHandler.n((SessionFailureHandler)this.target, (FailureCallback)this.argument, error);
    }

    @Override
    public void onSuccess() {
        // This is meaningful only for kind 11, the constructor that takes a CompletionCallback
        // argument.
        SessionOperation.n((SessionOperation)this.target, (CompletionCallback)this.argument);
    }
}
