package im.getsocial.sdk.communities;

import java.util.EnumSet;
import java.util.Set;

/**
 * A topic of activities.
 */
public final class Topic {
    private final Set<CommunitiesAction> settings = EnumSet.allOf(CommunitiesAction.class);
    private final String id;
    private final String title;

    public Topic(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The actions its followers may take; all, unless the topic's settings restrict them.
     */
    public Set<CommunitiesAction> getSettings() {
        return settings;
    }
}
