// Stand-in for OkHttp's HttpUrl and its Builder, with the fields and the parse step the app's ApiClient reaches
// (okhttp3.HttpUrl keeps them internal); wraps okhttp3.HttpUrl.
package stand_in.okhttp3;

import java.util.List;

public final class HttpUrl {
    public final okhttp3.HttpUrl url;
    /** Path segments. */
    public final List<String> pathSegments;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private okhttp3.HttpUrl.Builder builder;

        /** Parses input, relative to base when base is given. */
        public Builder parse(HttpUrl base, String input) {
            builder = base == null ? okhttp3.HttpUrl.get(input).newBuilder() : base.url.newBuilder(input);
            if (builder == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
