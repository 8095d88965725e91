package app.transport.model;

/**
 * A send answer: how long to wait before the next request, in ms.
 */
public final class ResponseBody {
    public final long nextRequestWaitMillis;

    public ResponseBody(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
