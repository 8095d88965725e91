/*
 * Produces a shareable invite URL for the "manual" channel from link parameters. generate passes
 * buildLinkRequest to execute along with the callbacks. That request uploads any image found in
 * the params as a landing-page image, asks the API for an invite URL, and maps the InviteLink to
 * its URL string. buildInviteLinkRequest exposes the same request through
 * InviteLinkRequestBuilder.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.MediaContent;
import im.getsocial.sdk.internal.media.model.UploadPurpose;
import im.getsocial.sdk.internal.media.transfer.MediaUploader;
import im.getsocial.sdk.invites.internal.logic.InviteLinkRequestBuilder;
import im.getsocial.sdk.invites.internal.model.InviteLink;
import im.getsocial.sdk.invites.internal.utils.InviteContentUtils;

import java.util.Map;

public class InviteLinkGenerator extends UseCase implements InviteLinkRequestBuilder
{
    public final void generate(Map<String, Object> linkParams, Callback<String> onSuccess, FailureCallback failureCallback)
    {
        execute(() -> buildLinkRequestFor(this, linkParams), onSuccess, failureCallback);
    }

    private AsyncResult buildLinkRequest(Map<String, Object> linkParams)
    {
        // The upload is skipped when fromBytes gives null for the params' image bytes. Otherwise
        // the uploaded media is written back into linkParams, changing the caller's map in place.
        final MediaContent media = MediaContent.fromBytes(InviteContentUtils.getImageBytes(linkParams));
        if (media != null) {
            InviteContentUtils.setImage(linkParams, new MediaUploader().upload(media, UploadPurpose.CUSTOM_LANDING_PAGE_IMAGE));
        }

        // Uses the same "manual" channel id that InviteBuilder handles without channel
        // configuration; map keeps only the URL string on success.
        return this.api().createInviteUrl("manual", linkParams).map(InviteLink::getUrl);
    }

    public static AsyncResult buildLinkRequestFor(InviteLinkGenerator generator, Map linkParams)
    {
        return generator.buildLinkRequest(linkParams);
    }

    @Override
    public Object buildInviteLinkRequest(Map linkParams)
    {
        return buildLinkRequest(linkParams);
    }
}
