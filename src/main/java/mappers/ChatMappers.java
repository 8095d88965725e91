/*
 * CHATS converts a page of chats into a paging result through PageResponse.toResult; INVITE_URL
 * returns the invite link it is given, unchanged.
 */
package mappers;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;
import im.getsocial.sdk.invites.internal.model.InviteLink;

/**
 * Wire chat pages and invite URLs to SDK values.
 */
public final class ChatMappers {
    public static final Mapper<PageResponse<Chat>, PagingResult<Chat>> CHATS = PageResponse::toResult;
    public static final Mapper<InviteLink, InviteLink> INVITE_URL = result -> result;

    private ChatMappers() {
    }
}
