package app.transport.model;

/**
 * A send answer: how long to wait before the next request, in ms.
 */
public final class ResponseBody {
    public final long value;

    public ResponseBody(long value) {
        this.value = value;
    }
}
