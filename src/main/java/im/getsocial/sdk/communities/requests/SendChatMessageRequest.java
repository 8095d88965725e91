/*
 * Sends a chat message after uploading its attachments. send hands execute a ChatMessageTask built
 * with 1. uploadAndSend gives AttachmentUploader.uploadContent a second ChatMessageTask built with
 * 0, and sendMessage posts the content to the API. The two public static methods bridge into these
 * private steps.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import app.social.tasks.ChatMessageTask;

public class SendChatMessageRequest extends UseCase {

  public final void send(ChatMessageContent chatMessageContent, ChatId chatId, Callback<ChatMessage> callback, FailureCallback failureCallback) {
    execute(new ChatMessageTask(this, chatMessageContent, chatId, 1), callback, failureCallback);
  }

  private AsyncResult uploadAndSend(ChatMessageContent chatMessageContent, ChatId chatId) {
    // A new AttachmentUploader is made for each call. The task passed in is built with 0 rather
    // than the 1 used in send, and the uploader's result is returned as is.
    return new AttachmentUploader().uploadContent(chatMessageContent, new ChatMessageTask(this, chatMessageContent, chatId, 0));
  }

  private AsyncResult sendMessage(ChatMessageContent chatMessageContent, ChatId chatId) {
    // Sends the content and chat id to the API unchanged.
    return api().sendChatMessage(chatMessageContent, chatId);
  }

  /* synthetic access */
  public static AsyncResult createUploadAndSendRequest(SendChatMessageRequest sendChatMessageRequest, ChatMessageContent chatMessageContent, ChatId chatId) {
    return sendChatMessageRequest.uploadAndSend(chatMessageContent, chatId);
  }

  /* synthetic access */
  public static AsyncResult createSendMessageRequest(SendChatMessageRequest sendChatMessageRequest, ChatMessageContent chatMessageContent, ChatId chatId) {
    return sendChatMessageRequest.sendMessage(chatMessageContent, chatId);
  }
}
