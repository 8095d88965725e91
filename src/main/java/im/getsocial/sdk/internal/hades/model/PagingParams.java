package im.getsocial.sdk.internal.hades.model;

/**
 * Which page: at most limit entries after the next cursor.
 */
public final class PagingParams {
    public int limit;
    public String next;

    @Override
    public String toString() {
        return "PagingParams{limit=" + limit + ", next=" + next + "}";
    }
}
