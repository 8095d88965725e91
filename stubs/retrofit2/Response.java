// Stand-in for Retrofit's Response.
package retrofit2;

public final class Response<T> {
    /** Parsed body. */
    public final T body;

    public Response(T body) {
        this.body = body;
    }
}
