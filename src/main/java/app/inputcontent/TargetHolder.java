package app.inputcontent;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.auth.internal.usecase.UpdateSessionPropertiesUseCase;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.DeferredStep;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.media.transfer.ImageReceiver;
import im.getsocial.sdk.internal.operations.SessionOperation;
import im.getsocial.sdk.internal.validation.CheckStep;
import im.getsocial.sdk.invites.internal.deeplink.InvitesStep;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsCountRequestBuilder;
import im.getsocial.sdk.notifications.internal.usecase.NotificationsPagingValidation;
import im.getsocial.sdk.ui.UiAction;
import im.getsocial.sdk.ui.communities.activities.ActivitiesErrorListener;
import im.getsocial.sdk.ui.communities.activities.FeedErrorListener;
import im.getsocial.sdk.ui.communities.activities.FeedPageListener;
import im.getsocial.sdk.ui.communities.activities.PendingFeedAction;
import im.getsocial.sdk.ui.internal.host.HostedScreen;
import im.getsocial.sdk.ui.internal.host.WaitingScreen.HostListener;
import im.getsocial.sdk.ui.internal.host.ScreenHost.Setup;
import im.getsocial.sdk.ui.invites.send.ChannelsReceiver;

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

import app.transport.model.BatchedLogRequest;
import app.transport.model.JsonParser;
import app.transport.model.ResponseBody;

import app.view.ContentInfoCompat;
import app.view.ViewCompat;

import app.logging.Logger;

import app.encoding.DataEncoder;
import app.encoding.EncodingException;

import app.events.db.DatabaseHelper;
import app.events.db.SQLiteEventStore;

import app.json.JsonDataEncoder;
import app.json.JsonEncoderBuilder;
import app.json.JsonWriter;

import app.transport.TransportBackend;

import app.pipeline.Pipeline;

/**
 * One holder serves many callback interfaces. The constructor fixes kind and target, and each
 * method casts target to the type its branch expects, so calling a method that does not match kind
 * throws ClassCastException.
 */
public final class TargetHolder implements OnCommitContentListener, SQLiteEventStore.DatabaseProvider, Task, Callback,
        CompletionCallback, DeferredStep.NextStep, CheckStep, FailureCallback,
        UiAction.Pending, HostListener, Pipeline.PipelineStep {

    // Tells which constructor was used, and so which callback branch applies to the target.
    public final int kind;
    public final Object target;

    /**
     * Only valid for kind 1. Connect and DNS failures come back as 500, and encoding or write
     * failures as 400. Exceptions from reading the response still propagate.
     */
    public Object sendRequest(Object input) throws IOException {
        TransportBackend request = (TransportBackend) target;
        TransportBackend.TransportRequestData transportRequestData = (TransportBackend.TransportRequestData) input;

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
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DataEncoder dataEncoder = request.dataEncoder;
                    BatchedLogRequest batch = transportRequestData.batch;
                    BufferedWriter buffWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    JsonEncoderBuilder jsonEncoderBuilder = ((JsonDataEncoder) dataEncoder).builder;

                    JsonWriter writer =
                        new JsonWriter(
                            buffWriter,
                            jsonEncoderBuilder.objectEncoders,
                            jsonEncoderBuilder.valueEncoders,
                            jsonEncoderBuilder.fallbackEncoder,
                            jsonEncoderBuilder.ignoreNullValues);
                    writer.encode(batch, false);
                    writer.finish();
                    // The BufferedWriter is never closed, so it must be flushed or the tail of the
                    // JSON stays in its buffer and never reaches the gzip stream.
                    writer.writer.flush();
                } catch (Throwable e) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                    throw e;
                }
                // Closing the gzip stream writes its trailer. It has to happen before the
                // connection's output stream is closed, or the body arrives truncated.
                gzipOutputStream.close();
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
            return new TransportBackend.TransportResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.TransportResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }

        int responseCode = connection.getResponseCode();
        Logger.info("CctTransportBackend", "Status Code: " + responseCode);
        Logger.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
        Logger.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            // A missing Location header makes new URL(null) throw MalformedURLException, which
            // propagates to the caller.
            return new TransportBackend.TransportResponse(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new TransportBackend.TransportResponse(responseCode, null, 0L);
        }

        InputStream inputStream = connection.getInputStream();
        TransportBackend.TransportResponse transportResponse;
        try {
            // The body is only unzipped when the server declares gzip. Otherwise it is read as is.
            InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                long nextRequestWaitMillis = ((ResponseBody) JsonParser.parse(new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                transportResponse = new TransportBackend.TransportResponse(responseCode, null, nextRequestWaitMillis);
            } catch (Throwable e) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable e2) {
                        e.addSuppressed(e2);
                    }
                }
                throw e;
            }
            if (responseStream != null) {
                responseStream.close();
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
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        View view = (View) target;
        // Bit 1 of flags asks for read permission on the content URI. On API 25+ the permission
        // must be granted before the URI is read, and a failure aborts with false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                content.holder.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) content.holder.getInfo();
            // The caller's bundle is copied rather than modified, and a null bundle becomes an
            // empty one.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(content.holder.getDescription(), new ClipData.Item(content.holder.getContentUri()));
        ContentInfoCompat.ContentInfoBuilderBase builderBase = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new ContentInfoCompat.ContentInfoBuilderApi31(clipData, ContentInfo.SOURCE_INPUT_METHOD) : new ContentInfoCompat.ContentInfoBuilderApi25(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        builderBase.setLinkUri(content.holder.getLinkUri());
        builderBase.setExtras(opts);
        // A null result means the view consumed all of the content, which counts as handled.
        return ViewCompat.performReceiveContent(view, builderBase.build()) == null;
    }

    public TargetHolder(View target) {
        this.kind = 0;
        this.target = target;
    }

    public TargetHolder(TransportBackend target) {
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

    public TargetHolder(SessionOperation target) {
        this.kind = 5;
        this.target = target;
    }

    public TargetHolder(CheckStep target) {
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

    public TargetHolder(ActivitiesErrorListener target) {
        this.kind = 10;
        this.target = target;
    }

    public TargetHolder(FeedErrorListener target) {
        this.kind = 11;
        this.target = target;
    }

    /**
     * Kind values do not follow constructor order. This one is 4.
     */
    public TargetHolder(ImageReceiver target) {
        this.kind = 4;
        this.target = target;
    }

    public TargetHolder(FeedPageListener target) {
        this.kind = 12;
        this.target = target;
    }

    public TargetHolder(PendingFeedAction target) {
        this.kind = 13;
        this.target = target;
    }

    public TargetHolder(HostedScreen target) {
        this.kind = 14;
        this.target = target;
    }

    public TargetHolder(ChannelsReceiver target) {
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
        return (DeferredStep) ((CheckStep) this.target).call();
    }

    @Override
    public void proceed() {
        // Only valid for kind 13.
        PendingFeedAction.proceed((PendingFeedAction) this.target);
    }

    @Override
    public void onFailure(GetSocialError getSocialError) {
        // Kind 10 has its own branch. Any other kind is cast as for kind 11.
        switch(this.kind) {
            case 10:
                ActivitiesErrorListener.onActivitiesError((ActivitiesErrorListener) this.target, getSocialError);
                break;
            default:
                FeedErrorListener.onFeedError((FeedErrorListener) this.target, getSocialError);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Kind 5 has its own branch. Any other kind is cast as for kind 7.
        if (this.kind != 5) {
            InvitesStep.complete((InvitesStep) this.target);
        } else {
            SessionOperation.k((SessionOperation) this.target);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds 4 and 12 have their own branches. Any other kind is cast as for kind 15.
        switch(this.kind) {
            case 4:
                ImageReceiver.c((ImageReceiver) this.target, (Bitmap) result);
                break;
            case 12:
                FeedPageListener.onPageLoaded((FeedPageListener) this.target, (PagingResult) result);
                break;
            default:
                ChannelsReceiver.receiveChannels((ChannelsReceiver) this.target, (List) result);
                break;
        }
    }

    @Override
    public void using(Setup listener) {
        // Only valid for kind 14.
        HostedScreen.show((HostedScreen) this.target, listener);
    }

}
