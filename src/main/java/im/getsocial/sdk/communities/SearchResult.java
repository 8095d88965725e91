/*
 * Bundles the users, topics and groups that a search found. Each list is stored exactly as passed
 * to the constructor, without copying, and the getters hand back those same lists.
 */
package im.getsocial.sdk.communities;

import java.util.List;

/**
 * What a search found.
 */
public final class SearchResult {
    private final List<User> users;
    private final List<Topic> topics;
    private final List<Group> groups;

    public SearchResult(List<User> users, List<Topic> topics, List<Group> groups) {
        this.users = users;
        this.topics = topics;
        this.groups = groups;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Topic> getTopics() {
        return topics;
    }
}
