/*
 * Builds an Invite for a channel on a background thread. The caller's InviteContent becomes
 * InviteData, and custom image or video bytes are uploaded. That data is merged with the channel's
 * content and the app's default content, an invite URL is requested from the API, and the Invite
 * is filled with link, token, formatted text and subject, media URLs and a decoded image. Every
 * outcome is delivered through runOnMainThread: success via notifySuccess, API failure via
 * notifyFailure, and a missing SDK via notifyNotInitialized. The content's link-parameter map is
 * changed in place: a Bitmap under "$image" becomes bytes and is then given to
 * InviteContentUtils.setImage with the uploaded media.
 */
package im.getsocial.sdk.invites.referral;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.state.AppState;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.AttachmentData;
import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.MediaType;
import im.getsocial.sdk.internal.media.model.UploadPurpose;
import im.getsocial.sdk.internal.media.model.UploadedMedia;
import im.getsocial.sdk.internal.media.transfer.ImageDownloader;
import im.getsocial.sdk.internal.media.transfer.MediaUploader;
import im.getsocial.sdk.internal.utils.BitmapUtils;
import im.getsocial.sdk.invites.Invite;
import im.getsocial.sdk.invites.InviteChannels;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.LocalizableTextFactory;
import im.getsocial.sdk.invites.internal.logic.InviteDataMerger;
import im.getsocial.sdk.invites.internal.manager.InvitesManager;
import im.getsocial.sdk.invites.internal.model.InviteData;
import im.getsocial.sdk.invites.internal.model.InviteLink;
import im.getsocial.sdk.invites.internal.model.InviteSettings;
import im.getsocial.sdk.invites.internal.utils.InviteContentUtils;
import im.getsocial.sdk.media.MediaAttachmentConverter;
import im.getsocial.sdk.auth.internal.user.CurrentUserHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class InviteBuilder extends UseCase
{
    /**
     * Provides the current user's display name, used as the invite's user name and inside the
     * formatted text.
     */
    @Inject
    public CurrentUserHolder userCache;

    @Inject
    public InvitesManager invitesManager;

    /**
     * Provides the application name substituted into the invite text and subject.
     */
    @Inject
    public AppState appState;

    /**
     * Builds the invite for the given content and channel
     *
     * @param inviteContent - invite text, subject, etc.
     * @param channelId     - channel id, or "manual"
     * @param callback      - success callback
     * @param onFailure     - failure callback
     */
    public final void build(InviteContent inviteContent, String channelId, final Callback<Invite> callback, final FailureCallback onFailure)
    {
        // Unlike the same check in ChannelInviteSender, this failure is posted to the main thread
        // before reaching the callback.
        if (!isSdkInitialized()) {
            runOnMainThread(() -> notifyNotInitialized(onFailure));
            return;
        }
        // Everything in buildInvite runs off the main thread, including uploads, the URL request
        // and any image download, which are all called synchronously there.
        runInBackground(() -> buildInvite(inviteContent, channelId, onFailure, callback));
    }

    private void buildInvite(InviteContent inviteContent, String channelId, final FailureCallback failureCallback, final Callback callback)
    {
        // A null InviteContent gives null link params: no uploads happen, and createInviteUrl
        // receives null.
        final Map<String, Object> linkParams = inviteContent == null ? null : inviteContent.getLinkParams();

        final InviteSettings schema = this.invitesManager.getSettings();

        final InviteData data = new InviteData();
        // With null content, data stays empty, so the merged result comes only from the defaults
        // and the channel configuration.
        if (inviteContent != null) {
            data.text = LocalizableTextFactory.create(inviteContent.getText());
            data.subject = LocalizableTextFactory.create(inviteContent.getSubject());
            final AttachmentData inviteMedia = MediaAttachmentConverter.convert(inviteContent.getMediaAttachment());
            if (inviteMedia != null) {
                data.imageUrl = inviteMedia.getUrl(MediaType.IMAGE);
                data.videoUrl = inviteMedia.getUrl(MediaType.VIDEO);
                final MediaContent media = inviteMedia.getContent();
                // Only IMAGE or VIDEO bytes are kept; the image and video URLs above are copied
                // regardless of the content type.
                if (media != null) {
                    if (media.getType() == MediaType.IMAGE) {
                        data.image = media.getBytes();
                    }
                    else if (media.getType() == MediaType.VIDEO) {
                        data.video = media.getBytes();
                    }
                }
            }
        }
        byte[] inviteImage = null;
        byte[] inviteVideo = null;
        byte[] previewImage = null;
        // Uploads happen only inside this branch, so without link params any attachment bytes stay
        // in data as raw bytes and are not uploaded.
        if (linkParams != null) {
            final Object linkImage = linkParams.get("$image");
            if (linkImage instanceof Bitmap) {
                // The Bitmap is replaced in the map itself so that getImageBytes below finds
                // bytes.
                linkParams.put("$image", BitmapUtils.toBytes((Bitmap)linkImage));
            }
            inviteImage = InviteContentUtils.getImageBytes(linkParams);
            inviteVideo = data.video;
            previewImage = data.image;
            final boolean isInviteImageOverridden = Arrays.equals(inviteImage, previewImage);
            // A preview image that differs from the link image is uploaded on its own as the
            // invite's media.
            if (previewImage != null && !isInviteImageOverridden) {
                InviteContentUtils.setMedia(data, new MediaUploader().upload(MediaContent.fromBytes(previewImage), UploadPurpose.CUSTOM_INVITE_IMAGE));
            }
            if (inviteVideo != null) {
                InviteContentUtils.setMedia(data, new MediaUploader().upload(MediaContent.fromBytes(inviteVideo), UploadPurpose.CUSTOM_INVITE_VIDEO));
            }
            // The link image is uploaded as CUSTOM_INVITE_IMAGE and its upload result is written
            // back into linkParams.
            if (inviteImage != null) {
                final UploadedMedia uploadedImage = new MediaUploader().upload(MediaContent.fromBytes(inviteImage), UploadPurpose.CUSTOM_INVITE_IMAGE);
                InviteContentUtils.setImage(linkParams, uploadedImage);
                if (isInviteImageOverridden) {
                    InviteContentUtils.setMedia(data, uploadedImage);
                }
            }
        }
        InviteData channelConfig;
        // The "manual" id has no channel entry in the settings, so an empty InviteData stands in
        // as the channel layer.
        if ("manual".equals(channelId)) {
            channelConfig = new InviteData();
        }
        else {
            channelConfig = InviteChannels.getContent(schema.getChannel(channelId));
        }
        // The layers are passed in the order app defaults, channel configuration, caller content.
        final InviteData mergedInviteData = InviteDataMerger.merge(schema.getDefaultContent(), channelConfig, data);
        final AsyncResult<InviteLink> linkResult = this.api().createInviteUrl(channelId, linkParams);
        // On failure the API error reaches failureCallback on the main thread and no Invite is
        // produced.
        if (!linkResult.isSuccess()) {
            runOnMainThread(() -> notifyFailure(failureCallback, linkResult));
            return;
        }
        final InviteLink inviteLink = linkResult.getValue();
        final String displayName = this.userCache.getUser().getDisplayName();
        // Downloads only when there is a URL but no bytes and downloading is not disabled. For
        // example, a default image URL with no uploaded bytes is fetched here, synchronously.
        if (mergedInviteData.imageUrl != null && mergedInviteData.image == null && !mergedInviteData.isImageDownloadDisabled()) {
            mergedInviteData.image = new ImageDownloader().download(mergedInviteData.imageUrl);
        }
        final String link = inviteLink.getUrl();
        // Only string-valued link params are offered to text formatting as placeholders.
        final Map<String, String> stringLinkParams = LinkParams.getStringValues(linkParams);
        // resolveText turns a null text or subject into an empty string before it is wrapped
        // again.
        mergedInviteData.text = LocalizableTextFactory.create(resolveText(mergedInviteData.text, stringLinkParams, this.appState.getApplication(), displayName, link));
        mergedInviteData.subject = LocalizableTextFactory.create(resolveText(mergedInviteData.subject, stringLinkParams, this.appState.getApplication(), displayName, link));
        final Invite invite = new Invite();
        invite.setUserName(displayName);
        invite.setReferralUrl(link);
        invite.setInviteToken(inviteLink.getToken());
        if (linkParams != null) {
            final HashMap<String, String> stringParams = new HashMap<String, String>();
            // Only String values are copied. The image entry, or any other non-string value, is
            // left out of the invite's link params.
            for (final String key : linkParams.keySet()) {
                if (linkParams.get(key) instanceof String) {
                    stringParams.put(key, (String) linkParams.get(key));
                }
            }
            invite.setLinkParams(stringParams);
        }
        invite.setImageUrl(mergedInviteData.imageUrl);
        invite.setGifUrl(mergedInviteData.gifUrl);
        invite.setVideoUrl(mergedInviteData.videoUrl);
        if (mergedInviteData.subject != null) {
            invite.setSubject(mergedInviteData.subject.getLocalisedString());
        }
        if (mergedInviteData.text != null) {
            invite.setText(mergedInviteData.text.getLocalisedString());
        }
        byte[] mergedImage = mergedInviteData.image;
        // Decoding is skipped for null or empty bytes. BitmapFactory.decodeByteArray returns null
        // for data it cannot decode, so the image may still end up null.
        if (mergedImage != null && mergedImage.length > 0) {
            invite.setImage(BitmapFactory.decodeByteArray(mergedImage, 0, mergedImage.length));
        }
        runOnMainThread(() -> notifySuccess(callback, invite));
    }

    /**
     * Formats the localized string with the app name, user name, link and string params, passing
     * false as the last flag. Null text yields "" instead.
     */
    private static String resolveText(final LocalizableText text, final Map<String, String> linkParams, final String appName, final String userName, final String link) {
        if (text == null) {
            return "";
        }
        return InviteContentUtils.formatText(text.getLocalisedString(), appName, userName, link, linkParams, false);
    }

    public static void notifySuccess(Callback callback, Invite invite)
    {
        succeedWith(callback, invite);
    }

    public static void notifyFailure(FailureCallback callback, AsyncResult result)
    {
        failWith(callback, result);
    }

    public static void notifyNotInitialized(FailureCallback callback)
    {
        InviteBuilder.failNotInitialized(callback);
    }

    private static void failNotInitialized(FailureCallback callback)
    {
        callback.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not send invite before sdk is initialized"));
    }

    /**
     * Forwards the error carried by the failed AsyncResult unchanged.
     */
    private static void failWith(FailureCallback callback, AsyncResult result)
    {
        callback.onFailure(result.getError());
    }

    private static void succeedWith(final Callback<Invite> callback, final Invite invite)
    {
        callback.onSuccess(invite);
    }
}
