/*
 * Turns backend payloads into SDK types and back, as static helpers on a class that can't be
 * instantiated. List mapping is the core that the paging result builder reuses, so both treat a
 * null list as empty. The paging query is copied into PagingParams for requests, and a
 * notification's author is resolved from its user payload or its sender's.
 */
package im.getsocial.sdk.internal.conversion;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PagingParams;
import im.getsocial.sdk.internal.network.payload.SenderPayload;
import im.getsocial.sdk.internal.network.payload.UserPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared conversions between wire payloads and SDK types.
 */
public final class Converters {
    private Converters() {
    }

    /**
     * Maps each element in order; null gives an empty list.
     */
    public static <A, B> List<B> mapList(List<A> list, Mapper<A, B> mapper) {
        // The list is always new, so mapped results never share storage with the input list.
        List<B> result = new ArrayList<>();
        if (list != null) {
            for (A element : list) {
                result.add(mapper.map(element));
            }
        }
        return result;
    }

    public static PagingParams toPaginationPayload(PagingQuery<?> query) {
        PagingParams paging = new PagingParams();
        paging.limit = query.getLimit();
        paging.next = query.getNext();
        return paging;
    }

    public static <A, B> PagingResult<B> toPagingResult(List<A> entries, String nextCursor, Mapper<A, B> mapper) {
        // Null entries give an empty page through mapList, while nextCursor passes through as
        // given, null included.
        return new PagingResult<>(mapList(entries, mapper), nextCursor);
    }

    /**
     * The author of a notification: the user of its sender, with the details the page gives.
     */
    public static User toUser(UserPayload user, SenderPayload sender) {
        // The direct user wins, and the sender's user is used only when it is null: user null and
        // a sender with user U gives U, while both null gives null.
        UserPayload payload = user != null ? user : sender == null ? null : sender.user;
        // The User always gets a fresh empty map as its fourth argument, whatever the payload
        // holds.
        return payload == null ? null : new User(payload.id, payload.displayName, payload.avatarUrl, new HashMap<>());
    }

    public static long unbox(Long value) {
        // A missing value reads as 0, so callers can't tell null from zero.
        return value == null ? 0L : value;
    }
}
