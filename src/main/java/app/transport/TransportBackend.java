/*
 * Encodes batched log events as JSON and sends them through a Pipeline that may issue follow-up
 * requests. The constructor registers two encoders on one builder: a batch becomes a logRequest
 * list with one entry per transportName, and each event becomes its time, uptime, code and payload
 * fields. send wraps the URL, key and batch in TransportRequestData, runs it with this backend as
 * target, and casts whatever the pipeline returns to TransportResponse.
 */
package app.transport;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.encoding.DataEncoder;
import app.events.runtime.Event;
import app.inputcontent.TargetHolder;
import app.json.JsonDataEncoder;
import app.json.JsonEncoderBuilder;
import app.pipeline.Pipeline;
import app.transport.model.BatchedLogRequest;

import encoding.ObjectEncoder;

/**
 * Sends a batch of events as gzip JSON to a URL, following redirects up to five attempts.
 */
public final class TransportBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;
    public final Pipeline pipeline = new Pipeline(5);

    public TransportBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        JsonEncoderBuilder builder = new JsonEncoderBuilder();
        builder.registerEncoder(BatchedLogRequest.class, (ObjectEncoder<BatchedLogRequest>) (batch, fields) -> {
            // LinkedHashMap keeps sources in first-seen order: events A:e1, B:e2, A:e3 give two
            // entries, A with [e1, e3] then B with [e2], each list in batch order.
            Map<String, List<Event>> bySource = new LinkedHashMap<>();
            for (Event event : batch.events) {
                bySource.computeIfAbsent(event.transportName, name -> new ArrayList<>()).add(event);
            }
            List<Map<String, Object>> requests = new ArrayList<>();
            for (Map.Entry<String, List<Event>> source : bySource.entrySet()) {
                Map<String, Object> request = new LinkedHashMap<>();
                request.put("logSourceName", source.getKey());
                // The Event list is stored as is; the Event encoder registered below turns each
                // element into its JSON fields.
                request.put("logEvent", source.getValue());
                requests.add(request);
            }
            fields.add("logRequest", requests);
        });
        builder.registerEncoder(Event.class, (ObjectEncoder<Event>) (event, fields) -> fields
                .add("eventTimeMs", event.eventMillis)
                .add("eventUptimeMs", event.uptimeMillis)
                .add("eventCode", event.code)
                .add("sourceExtension", event.payload));
        builder.ignoreNullValues = true;
        this.dataEncoder = new JsonDataEncoder(builder);
    }

    public TransportResponse send(URL url, String apiKey, BatchedLogRequest batch) throws IOException {
        // The lambda builds the next request from the one just sent and its response: the redirect
        // URL with the same key and batch, or null when redirectUrl is null.
        return (TransportResponse) pipeline.run(new TransportRequestData(url, apiKey, batch), new TargetHolder(this), (input, result) -> {
            URL redirect = ((TransportResponse) result).redirectUrl;
            return redirect == null ? null : new TransportRequestData(redirect, ((TransportRequestData) input).apiKey, ((TransportRequestData) input).batch);
        });
    }

    /**
     * Holds one request's inputs; a redirect builds a new instance instead of changing url.
     */
    public static final class TransportRequestData {
        public final URL url;
        public final String apiKey;
        public final BatchedLogRequest batch;

        public TransportRequestData(URL url, String apiKey, BatchedLogRequest batch) {
            this.url = url;
            this.apiKey = apiKey;
            this.batch = batch;
        }
    }

    /**
     * send reads only redirectUrl; code and nextRequestWaitMillis are left to callers.
     */
    public static final class TransportResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public TransportResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
