package app.events.db;

import android.database.sqlite.SQLiteDatabase;

import app.events.runtime.Event;
import app.events.runtime.TransportContext;
import app.events.scheduling.EventRowReader;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.Communities;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.auth.internal.model.SessionUserValue;
import im.getsocial.sdk.auth.internal.usecase.AddIdentityUseCase;
import im.getsocial.sdk.auth.internal.validation.UserValidation;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.requests.BlockUsersRequestBuilder;
import im.getsocial.sdk.communities.requests.ChatRequestBuilder;
import im.getsocial.sdk.communities.requests.CreateGroupRequestBuilder;
import im.getsocial.sdk.communities.requests.RemoveVotesValidation;
import im.getsocial.sdk.communities.requests.SuggestedFriendsRequestBuilder;
import im.getsocial.sdk.communities.requests.UsersByIdsRequestBuilder;
import im.getsocial.sdk.internal.DeferredValue;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.SdkInit;
import im.getsocial.sdk.internal.operations.SessionOperation;
import im.getsocial.sdk.internal.operations.UserValueStep;
import im.getsocial.sdk.internal.validation.CheckStep;
import im.getsocial.sdk.invites.internal.deeplink.DeferredAppLinkFetch;
import im.getsocial.sdk.invites.internal.deeplink.DeferredLinkDataReceiver;
import im.getsocial.sdk.invites.internal.logic.InviteLinkRequestBuilder;
import im.getsocial.sdk.notifications.internal.usecase.MarkReadRequestBuilder;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsRequestBuilder;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.ui.communities.activities.ActivitiesPresenterCallbacks;
import im.getsocial.sdk.promocodes.internal.usecases.CreatePromoCodeRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * One class stands in for many callback shapes. kind records which constructor built the instance,
 * and each interface method casts target and argument to that constructor's parameter types.
 * Reaching a method built for another kind throws ClassCastException.
 */
public final class EventTask
implements
        SQLiteEventStore.DatabaseWork,
        Callback,
        CheckStep,
        Task,
        DeferredValue.Consumer,
        SdkInit.ReadyForInitListener,
        DeferredAppLinkFetch.Listener
{

    /**
     * Each kind value always comes with the same target and argument types. The dispatch switches
     * below depend on that pairing.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    // Loads the events of the given context together with their metadata
    @Override
    public Object apply(Object input) {
        // This method expects the kind 0 pairing of a SQLiteEventStore and a TransportContext. It
        // does not check kind first.
        SQLiteEventStore store = (SQLiteEventStore) target;
        TransportContext context = (TransportContext) argument;
        SQLiteDatabase database = (SQLiteDatabase) input;
        Objects.requireNonNull(store);
        ArrayList<StoredEvent> result = new ArrayList();
        // An unknown context leaves the result empty, but the metadata query below still runs.
        Long contextId = store.findContextId(database, context);
        if (contextId != null) {
            SQLiteEventStore.consume(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.loadBatchSize)), new EventRowReader(store, result, context));
        }
        HashMap metadata = new HashMap();
        // The id list is built by hand. For example, events 5 and 9 give "event_id IN (5,9)". With
        // no events it is "event_id IN ()", which SQLite accepts and which matches no rows.
        StringBuilder stringBuilder = new StringBuilder("event_id IN (");
        for (int i = 0; i < result.size(); i++) {
            stringBuilder.append(result.get(i).id());
            // A comma goes only between ids, never after the last one.
            if (i < result.size() - 1) {
                stringBuilder.append(',');
            }
        }
        stringBuilder.append(')');
        // Fills metadata with one set of name/value pairs per boxed long event id.
        SQLiteEventStore.consume(database.query("event_metadata", new String[]{"event_id", "name", "value"}, stringBuilder.toString(), null, null, null, null), new MetadataMapBuilder(metadata, 0));
        ListIterator<StoredEvent> iterator = result.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storeEvent = iterator.next();
            // Events with no metadata rows keep their original object unchanged.
            if (!metadata.containsKey(storeEvent.id())) {
                continue;
            }
            Event.Builder eventBuilder = storeEvent.event().toBuilder();
            for (SQLiteEventStore.EventMetadata metadatum : (Set<SQLiteEventStore.EventMetadata>) metadata.get(storeEvent.id())) {
                eventBuilder.addMetadata(metadatum.name, metadatum.value);
            }
            // The event is replaced in place through the iterator, so the list keeps the order the
            // events query returned.
            iterator.set(new StoredEventImpl(storeEvent.id(), storeEvent.context(), eventBuilder.build()));
        }
        return result;
    }

    public EventTask(final Callback target, final FailureCallback argument) {
        super();
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final AddIdentityUseCase target, final Identity argument) {
        super();
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final ChatRequestBuilder target, final ChatId argument) {
        super();
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final CreateGroupRequestBuilder target, final GroupContent argument) {
        super();
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final BlockUsersRequestBuilder target, final UserIdList argument) {
        super();
        this.kind = 6;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final UsersByIdsRequestBuilder target, final UserIdList argument) {
        super();
        this.kind = 8;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final SuggestedFriendsRequestBuilder target, final SimplePagingQuery argument) {
        super();
        this.kind = 9;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final UserValueStep target, final String argument) {
        super();
        this.kind = 10;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final SessionOperation target, final String argument) {
        super();
        this.kind = 11;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final DeferredLinkDataReceiver target, final CountDownLatch argument) {
        super();
        this.kind = 12;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final InviteLinkRequestBuilder target, final Map argument) {
        super();
        this.kind = 13;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final MarkReadRequestBuilder target, final im.getsocial.sdk.notifications.internal.model.ReceivedNotification argument) {
        super();
        this.kind = 14;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final NotificationsRequestBuilder target, final PagingQuery argument) {
        super();
        this.kind = 15;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final CreatePromoCodeRequestBuilder target, final PromoCodeContent argument) {
        super();
        this.kind = 16;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final ActivitiesPresenterCallbacks target, final CommunitiesEntityType argument) {
        super();
        this.kind = 18;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This has the same target type as the kind 18 constructor. Only the argument type chooses
     * between kind 17 and kind 18.
     */
    public EventTask(final ActivitiesPresenterCallbacks target, final im.getsocial.sdk.ui.internal.concurrent.PostActionState argument) {
        super();
        this.kind = 17;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final String target, final Set argument) {
        super();
        this.kind = 7;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final Map target, final String argument) {
        super();
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public EventTask(final SQLiteEventStore target, final TransportContext argument) {
        super();
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        // Kind 16 has no case of its own and is served by the default branch. The casts there suit
        // only that kind.
        switch (this.kind) {
            case 2: {
                return UserValidation.validateProperties((Map)this.target, (String)this.argument);
            }
            case 3: {
                return AddIdentityUseCase.addIdentityRequestFor((AddIdentityUseCase)this.target, (Identity)this.argument);
            }
            case 4: {
                return ChatRequestBuilder.buildChatRequest((ChatRequestBuilder)this.target, (ChatId)this.argument);
            }
            case 5: {
                return CreateGroupRequestBuilder.buildCreateGroupRequest((CreateGroupRequestBuilder)this.target, (GroupContent)this.argument);
            }
            case 6: {
                return BlockUsersRequestBuilder.buildBlockUsersRequest((BlockUsersRequestBuilder)this.target, (UserIdList)this.argument);
            }
            case 7: {
                return RemoveVotesValidation.validate((String)this.target, (Set)this.argument);
            }
            case 8: {
                return UsersByIdsRequestBuilder.buildUsersByIdsRequest((UsersByIdsRequestBuilder)this.target, (UserIdList)this.argument);
            }
            case 9: {
                return SuggestedFriendsRequestBuilder.buildSuggestedFriendsRequest((SuggestedFriendsRequestBuilder)this.target, (SimplePagingQuery)this.argument);
            }
            case 13: {
                return InviteLinkRequestBuilder.buildInviteLinkRequest((InviteLinkRequestBuilder)this.target, (Map)this.argument);
            }
            case 14: {
                return MarkReadRequestBuilder.buildMarkReadRequest((MarkReadRequestBuilder)this.target, (im.getsocial.sdk.notifications.internal.model.ReceivedNotification)this.argument);
            }
            case 15: {
                return NotificationsRequestBuilder.buildNotificationsRequest((NotificationsRequestBuilder)this.target, (PagingQuery)this.argument);
            }
            default: {
                return CreatePromoCodeRequestBuilder.buildCreatePromoCodeRequest((CreatePromoCodeRequestBuilder)this.target, (PromoCodeContent)this.argument);
            }
        }
    }

    @Override
    public void map(final Object value) {
        // This is the kind 10 pairing: the UserValueStep target with its String argument, plus the
        // value passed in here.
        UserValueStep.k((UserValueStep)this.target, (String)this.argument, (SessionUserValue)value);
    }

    @Override
    public void onDeferredAppLinkDataFetched(final String s) {
        // This is the kind 12 pairing. The latch given at construction is passed along with the
        // fetched string.
        DeferredLinkDataReceiver.receiveLinkData((DeferredLinkDataReceiver)this.target, (CountDownLatch)this.argument, s);
    }

    @Override
    public void onReadyForInit(final FailureCallback failureCallback) {
        // This is the kind 11 pairing. The String stored at construction goes along with the given
        // failure callback.
        SessionOperation.l((SessionOperation)this.target, (String)this.argument, failureCallback);
    }

    @Override
    public void onSuccess(final Object o) {
        // Kinds 1 and 17 treat the result as a List. Kind 18 relies on the default branch, which
        // casts the result to Topic.
        switch (this.kind) {
            case 1: {
                Communities.firstUserOrNotFound((Callback) this.target, (FailureCallback)this.argument, (List)o);
                return;
            }
            case 17: {
                ActivitiesPresenterCallbacks.submitAnnouncements((ActivitiesPresenterCallbacks)this.target, (im.getsocial.sdk.ui.internal.concurrent.PostActionState)this.argument, (List)o);
                return;
            }
            default: {
                ActivitiesPresenterCallbacks.onTopicLoaded((ActivitiesPresenterCallbacks)this.target, (CommunitiesEntityType)this.argument, (Topic)o);
                return;
            }
        }
    }
}
