/*
 * Gives callers a list of updated group members that is never null.
 */
package im.getsocial.sdk.communities.internal.converter;

import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.internal.functional.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire updated members to SDK values.
 */
public final class MemberResultMappers {
    /**
     * A null list becomes a new empty ArrayList; any other list is returned as is.
     */
    public static final Mapper<List<GroupMember>, List<GroupMember>> UPDATED_MEMBERS = list -> list == null ? new ArrayList<>() : list;

    private MemberResultMappers() {
    }
}
