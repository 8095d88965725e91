// Stand-in for the image-generation API server (POST generate, POST AISketch) on 127.0.0.1, with images computed from the request.
package stand_in;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * POST /generate {"prompt": text} answers {"images": [base64 PNG, ...]}: four pictures whose colours and shapes
 * follow from the prompt. POST /AISketch {"name", "image": "data:image/png;base64," + URL-encoded base64, "style"}
 * answers [base64 PNG]: the sketch inverted and tinted by the style. A missing or empty prompt or image gets 400.
 */
public final class ImageApiServer {
    static final int IMAGE_COUNT = 4;
    static final int IMAGE_SIZE = 256;
    static final int STYLES = 11;
    private static HttpServer server;
    private static ExecutorService executor;

    private ImageApiServer() {
    }

    /** Starts the server once on a free port, sets api.baseUrl to it and returns it. */
    public static String start() {
        return start(0);
    }

    /** Starts the server once on the port (0: any free one), sets api.baseUrl to it and returns it. */
    public static synchronized String start(int port) {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
            }
            server.createContext("/generate", exchange -> handle(exchange, "/generate"));
            server.createContext("/AISketch", exchange -> handle(exchange, "/AISketch"));
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "image-api");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(executor);
            // The dispatcher thread takes the daemon flag of the thread that starts the server, so a daemon
            // starter lets the JVM end without stop().
            Thread starter = new Thread(server::start, "image-api-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("api.baseUrl");
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            System.clearProperty("api.baseUrl");
        }
    }

    private static void handle(HttpExchange exchange, String path) throws IOException {
        try (exchange) {
            if (!path.equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            JsonObject request;
            try {
                JsonElement parsed = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                request = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                request = null;
            }
            if (request == null) {
                send(exchange, 400, "{\"error\":\"JSON object expected\"}");
                return;
            }
            String answer = path.equals("/generate") ? generate(request) : sketch(request);
            if (answer == null) {
                send(exchange, 400, "{\"error\":\"" + (path.equals("/generate") ? "prompt" : "image") + " missing or unreadable\"}");
            } else {
                send(exchange, 200, answer);
            }
        }
    }

    private static String text(JsonObject request, String name) {
        JsonElement value = request.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** {"images": [...]} for the prompt, or null when it is missing or blank. */
    static String generate(JsonObject request) throws IOException {
        String prompt = text(request, "prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            return null;
        }
        JsonArray images = new JsonArray();
        for (int i = 0; i < IMAGE_COUNT; i++) {
            images.add(png(picture(prompt.trim(), i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("images", images);
        return answer.toString();
    }

    /** A gradient with a few shapes, all drawn from a seed made of the prompt and the image's index. */
    static BufferedImage picture(String prompt, int index) {
        Random random = new Random(prompt.hashCode() * 31L + index);
        BufferedImage image = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, colour(random), IMAGE_SIZE, IMAGE_SIZE, colour(random)));
        g.fillRect(0, 0, IMAGE_SIZE, IMAGE_SIZE);
        int shapes = 3 + random.nextInt(5);
        for (int s = 0; s < shapes; s++) {
            g.setColor(colour(random));
            int w = 20 + random.nextInt(IMAGE_SIZE / 2);
            int h = 20 + random.nextInt(IMAGE_SIZE / 2);
            int x = random.nextInt(IMAGE_SIZE - w);
            int y = random.nextInt(IMAGE_SIZE - h);
            if (random.nextBoolean()) {
                g.fillOval(x, y, w, h);
            } else {
                g.fillRect(x, y, w, h);
            }
        }
        g.dispose();
        return image;
    }

    private static Color colour(Random random) {
        return Color.getHSBColor(random.nextFloat(), 0.4f + 0.6f * random.nextFloat(), 0.5f + 0.5f * random.nextFloat());
    }

    /** [base64 PNG] of the uploaded sketch, or null when the image is missing or not a picture. */
    static String sketch(JsonObject request) throws IOException {
        String image = text(request, "image");
        if (image == null || image.isEmpty()) {
            return null;
        }
        int comma = image.indexOf(',');
        String payload = image.startsWith("data:") && comma >= 0 ? image.substring(comma + 1) : image;
        BufferedImage source;
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(URLDecoder.decode(payload, StandardCharsets.UTF_8));
            source = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException e) {
            source = null;
        }
        if (source == null) {
            return null;
        }
        JsonArray answer = new JsonArray();
        answer.add(png(restyle(source, style(text(request, "style"), text(request, "name")))));
        return answer.toString();
    }

    /** Style index 0..10: the number sent, "random" picks one from the name, anything else from its hash. */
    static int style(String style, String name) {
        if (style == null) {
            return 0;
        }
        String key = "random".equals(style) ? String.valueOf(name) : style;
        try {
            return Math.floorMod(Integer.parseInt(key), STYLES);
        } catch (NumberFormatException e) {
            return Math.floorMod(key.hashCode(), STYLES);
        }
    }

    /** Inverts each pixel's brightness and tints it with the style's hue. */
    static BufferedImage restyle(BufferedImage source, int style) {
        Color tint = Color.getHSBColor(style / (float) STYLES, 0.6f, 1f);
        BufferedImage out = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int rgb = source.getRGB(x, y);
                int luma = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                int dark = 255 - luma;
                out.setRGB(x, y, (tint.getRed() * dark / 255) << 16 | (tint.getGreen() * dark / 255) << 8
                        | tint.getBlue() * dark / 255);
            }
        }
        return out;
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
