// Stand-in for OkHttp's HttpUrl and its Builder (obfuscated t9.x_2, t9.x_2.a_2); wraps okhttp3.HttpUrl.
package t9;

import java.util.List;

import okhttp3.HttpUrl;

public final class x_2 {
    public final HttpUrl a;
    /** Path segments. */
    public final List<String> f;

    public x_2(HttpUrl url) {
        a = url;
        f = url.pathSegments();
    }

    @Override
    public String toString() {
        return a.toString();
    }

    public static final class a_2 {
        private HttpUrl.Builder builder;

        /** Parses input, relative to base when base is given. */
        public a_2 d(x_2 base, String input) {
            builder = base == null ? HttpUrl.get(input).newBuilder() : base.a.newBuilder(input);
            if (builder == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public x_2 a() {
            return new x_2(builder.build());
        }
    }
}
