package im.getsocial.sdk.communities;

/**
 * What to search for: the text that names of users, topics and groups contain.
 */
public final class SearchQuery {
    String text;

    public String getText() {
        return text;
    }
}
