package app.inputcontent;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.usecase.UpdateSessionPropertiesUseCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.operations.zoToeBNOjF;
import im.getsocial.sdk.internal.jjbQypPegg;
import im.getsocial.sdk.internal.pdwpUtZXDT;
import im.getsocial.sdk.invites.internal.deeplink.InvitesStep;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsCountRequestBuilder;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsPagingValidation;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.communities.activities.cjrhisSQCL;
import im.getsocial.sdk.ui.communities.a.upgqDBbsrL;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.transport.model.JsonParser;
import app.transport.model.LogEvent;
import app.transport.model.ResponseBody;

import app.view.ContentInfoBuilder;
import app.view.InputConnectionHelper;

import app.logging.Logger;

import app.encoding.EncoderConfig;
import app.encoding.EncodingException;

import app.events.db.DatabaseHelper;
import app.events.db.RequestEngine;

import app.json.JsonEncoderBuilder;
import app.json.JsonEncoderConfig;
import app.json.JsonWriter;

import app.transport.TransportRequest;

import app.pipeline.Pipeline;

/**
 * One holder serves many callback interfaces. The constructor fixes kind and target, and each
 * method casts target to the type its branch expects, so calling a method that does not match kind
 * throws ClassCastException.
 */
public final class TargetHolder implements ContentHandler, RequestEngine.RequestListener, jjbQypPegg, Callback,
        CompletionCallback, pdwpUtZXDT.upgqDBbsrL, im.getsocial.sdk.internal.o.jjbQypPegg, FailureCallback,
        UiAction.Pending, im.getsocial.sdk.ui.internal.i.a.jjbQypPegg.jjbQypPegg_2, Pipeline.PipelineStep {

    // Tells which constructor was used, and so which callback branch applies to the target.
    public final int kind;
    public final Object target;

    /**
     * Only valid for kind 1. Connect and DNS failures come back as 500, and encoding or write
     * failures as 400. Exceptions from reading the response still propagate.
     */
    public Object sendRequest(Object input) throws IOException {
        TransportRequest request = (TransportRequest) target;
        TransportRequest.TransportRequestData transportRequestData = (TransportRequest.TransportRequestData) input;

        Objects.requireNonNull(request);
        Logger.debug("CctTransportBackend", "Making request to: %s", transportRequestData.url);
        HttpURLConnection connection = (HttpURLConnection) transportRequestData.url.openConnection();
        // Connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the request.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(request.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned with its Location so the
        // caller decides where to resend.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = transportRequestData.apiKey;
        // The key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    EncoderConfig config = request.encoderConfig;
                    LogEvent logEvent = transportRequestData.event;
                    BufferedWriter buffWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderConfig jsonEncoderConfig = (JsonEncoderConfig) config;
                    JsonEncoderBuilder jsonEncoderBuilder = jsonEncoderConfig.builder;

                    JsonWriter writer =
                        new JsonWriter(
                            buffWriter,
                            jsonEncoderBuilder.valueEncoders,
                            jsonEncoderBuilder.typeEncoders,
                            jsonEncoderBuilder.fallbackEncoder,
                            jsonEncoderBuilder.ignoreNullValues);
                    writer.encode(logEvent, false);
                    writer.finish();
                    // The BufferedWriter is never closed, so it must be flushed or the tail of the
                    // JSON stays in its buffer and never reaches the gzip stream.
                    writer.writer.flush();
                } catch (Throwable e) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
                // Closing the gzip stream writes its trailer. It has to happen before the
                // connection's output stream is closed, or the body arrives truncated.
                gZIPOutputStream.close();
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                }
                throw e;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportRequest.TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportRequest.TransportResponse(400, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        Logger.info("CctTransportBackend", "Status Code: " + responseCode);
        Logger.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
        Logger.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            // A missing Location header makes new URL(null) throw MalformedURLException, which
            // propagates to the caller.
            return new TransportRequest.TransportResponse(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != 200) {
            return new TransportRequest.TransportResponse(responseCode, null, 0L);
        }

        InputStream inputStream = connection.getInputStream();
        TransportRequest.TransportResponse transportResponse;
        try {
            // The body is only unzipped when the server declares gzip. Otherwise it is read as is.
            InputStream gZIPInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                long value = ((ResponseBody) JsonParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)))).value;
                transportResponse = new TransportRequest.TransportResponse(responseCode, null, value);
            } catch (Throwable e) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                }
                throw e;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return transportResponse;
    }

    /**
     * Only valid for kind 0. A false return lets the caller fall back to its default handling.
     */
    public boolean commitContent(InputContentRequest inputContentRequest, int flags, Bundle opts) {
        View view = (View) target;
        // Bit 1 of flags asks for read permission on the content URI. On API 25+ the permission
        // must be granted before the URI is read, and a failure aborts with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentRequest.holder.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentRequest.holder.getInfo();
            // The caller's bundle is copied rather than modified, and a null bundle becomes an
            // empty one.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentRequest.holder.getDescription(), new ClipData.Item(inputContentRequest.holder.getContentUri()));
        ContentInfoBuilder.ContentInfoBuilderBase builderBase = Build.VERSION.SDK_INT >= 31 ? new ContentInfoBuilder.ContentInfoBuilderApi31(clipData, 2) : new ContentInfoBuilder.ContentInfoBuilderApi25(clipData, 2);
        builderBase.setLinkUri(inputContentRequest.holder.getLinkUri());
        builderBase.setExtras(opts);
        // A null result means the view consumed all of the content, which counts as handled.
        return InputConnectionHelper.performReceiveContent(view, builderBase.build()) == null;
    }

    public TargetHolder(View target) {
        this.kind = 0;
        this.target = target;
    }

    public TargetHolder(TransportRequest target) {
        this.kind = 1;
        this.target = target;
    }

    public TargetHolder(DatabaseHelper target) {
        this.kind = 2;
        this.target = target;
    }

    public TargetHolder(UpdateSessionPropertiesUseCase target) {
        this.kind = 3;
        this.target = target;
    }

    public TargetHolder(zoToeBNOjF target) {
        this.kind = 5;
        this.target = target;
    }

    public TargetHolder(im.getsocial.sdk.internal.o.jjbQypPegg target) {
        this.kind = 6;
        this.target = target;
    }

    public TargetHolder(InvitesStep target) {
        this.kind = 7;
        this.target = target;
    }

    public TargetHolder(NotificationsQuery target) {
        this.kind = 8;
        this.target = target;
    }

    public TargetHolder(PagingQuery target) {
        this.kind = 9;
        this.target = target;
    }

    public TargetHolder(cjrhisSQCL target) {
        this.kind = 10;
        this.target = target;
    }

    public TargetHolder(im.getsocial.sdk.ui.communities.a.d.jjbQypPegg target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind values do not follow constructor order. This one is 4.
     */
    public TargetHolder(im.getsocial.sdk.internal.h.jjbQypPegg target) {
        this.kind = 4;
        this.target = target;
    }

    public TargetHolder(im.getsocial.sdk.ui.communities.a.jjbQypPegg target) {
        this.kind = 12;
        this.target = target;
    }

    public TargetHolder(upgqDBbsrL target) {
        this.kind = 13;
        this.target = target;
    }

    public TargetHolder(im.getsocial.sdk.ui.internal.i.cjrhisSQCL target) {
        this.kind = 14;
        this.target = target;
    }

    public TargetHolder(im.getsocial.sdk.ui.invites.a.upgqDBbsrL target) {
        this.kind = 15;
        this.target = target;
    }

    public TargetHolder(Pipeline target) {
        this.kind = 16;
        this.target = target;
    }

    @Override
    public Object getDatabase() {
        // Only valid for kind 2.
        return ((DatabaseHelper) this.target).getWritableDatabase();
    }

    @Override
    public Object call() {
        // Kinds 3 and 8 have their own branch. Every other kind is cast to PagingQuery, so only 3,
        // 8 and 9 are valid here.
        switch(this.kind) {
            case 3:
                return UpdateSessionPropertiesUseCase.updateSessionRequestFor((UpdateSessionPropertiesUseCase) this.target);
            case 8:
                return NotificationsCountRequestBuilder.validateQuery((NotificationsQuery) this.target);
            default:
                return NotificationsPagingValidation.validatePagingQuery((PagingQuery) this.target);
        }
    }

    @Override
    public Object map() {
        // Only valid for kind 6.
        return (pdwpUtZXDT) ((im.getsocial.sdk.internal.o.jjbQypPegg) this.target).call();
    }

    @Override
    public void proceed() {
        // Only valid for kind 13.
        upgqDBbsrL.j((upgqDBbsrL) this.target);
    }

    @Override
    public void onFailure(GetSocialError getSocialError) {
        // Kind 10 has its own branch. Any other kind is cast as for kind 11.
        switch(this.kind) {
            case 10:
                cjrhisSQCL.y((cjrhisSQCL) this.target, getSocialError);
                break;
            default:
                im.getsocial.sdk.ui.communities.a.d.jjbQypPegg.c((im.getsocial.sdk.ui.communities.a.d.jjbQypPegg) this.target, getSocialError);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Kind 5 has its own branch. Any other kind is cast as for kind 7.
        int i = this.kind;
        if (i != 5) {
            InvitesStep.complete((InvitesStep) this.target);
        } else {
            zoToeBNOjF.k((zoToeBNOjF) this.target);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 4 and 12 have their own branches. Any other kind is cast as for kind 15.
        switch(this.kind) {
            case 4:
                im.getsocial.sdk.internal.h.jjbQypPegg.c((im.getsocial.sdk.internal.h.jjbQypPegg) this.target, (Bitmap) result);
                break;
            case 12:
                im.getsocial.sdk.ui.communities.a.jjbQypPegg.i((im.getsocial.sdk.ui.communities.a.jjbQypPegg) this.target, (PagingResult) result);
                break;
            default:
                im.getsocial.sdk.ui.invites.a.upgqDBbsrL.c((im.getsocial.sdk.ui.invites.a.upgqDBbsrL) this.target, (List) result);
                break;
        }
    }

    @Override
    public void using(im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL listener) {
        // Only valid for kind 14.
        im.getsocial.sdk.ui.internal.i.cjrhisSQCL.d((im.getsocial.sdk.ui.internal.i.cjrhisSQCL) this.target, listener);
    }

}
