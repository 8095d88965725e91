/*
 * Starts a local HTTP server to test TransportBackend.send end to end. A request to /old is
 * redirected with a 302 to /log, which gunzips the body, reads the API key header and answers with
 * a wait time. A 503 from /busy and a refused connection show which codes the returned response
 * carries.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.events.codec.Encoding;
import app.events.runtime.Event;
import app.transport.model.BatchedLogRequest;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportSendTest {
    @Test
    public void batchIsPostedAsGzipJsonFollowingRedirectAndWaitAndErrorCodesAreRead() throws Exception {
        final String[] received = new String[2];
        // Port 0 lets the system pick a free port, so every URL reads the real port back from the
        // server address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/old", exchange -> {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            // A length of -1 sends no body, only the Location header that points at /log.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The request body must be gzip, or GZIPInputStream fails while reading it.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                in.transferTo(body);
            }
            received[0] = body.toString("UTF-8");
            received[1] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The wait time is sent as a JSON string, and the test expects send to parse it into
            // the number 4200.
            byte[] answer = "{\"nextRequestWaitMillis\":\"4200\"}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/busy", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        try {
            Event event = Event.builder().setTransportName("sketch_log").setPayload(Encoding.JSON, "hi".getBytes())
                    .setEventMillis(5).setUptimeMillis(3).setCode(7).build();
            TransportBackend.TransportResponse response = new TransportBackend(10000).send(
                    new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/old"), "key-1",
                    new BatchedLogRequest(Collections.singletonList(event)));
            assertEquals(200, response.code);
            assertEquals(4200, response.nextRequestWaitMillis);
            assertEquals("key-1", received[1]);
            // The event's transport name becomes logSourceName, and its times and code become the
            // event fields. Its payload bytes appear Base64-encoded as sourceExtension.
            assertEquals("{\"logRequest\":[{\"logSourceName\":\"sketch_log\",\"logEvent\":[{\"eventTimeMs\":5,"
                    + "\"eventUptimeMs\":3,\"eventCode\":7,\"sourceExtension\":\"aGk=\"}]}]}", received[0]);
            // A null API key and an empty batch still produce a request, and the 503 status is
            // passed back as the code rather than thrown.
            assertEquals(503, new TransportBackend(1000).send(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/busy"),
                    null, new BatchedLogRequest(Collections.emptyList())).code);
        } finally {
            server.stop(0);
        }

        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // next send is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        TransportBackend.TransportResponse refused = new TransportBackend(1000).send(
                new URL("http://127.0.0.1:" + closedPort + "/log"), null, new BatchedLogRequest(Collections.emptyList()));
        // The refused connection is reported as code 500 with no redirect URL instead of an
        // exception.
        assertEquals(500, refused.code);
        assertTrue(refused.redirectUrl == null);
    }
}
