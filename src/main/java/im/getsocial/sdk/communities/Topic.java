package im.getsocial.sdk.communities;

import java.util.EnumSet;
import java.util.Set;

/**
 * A topic of activities.
 */
public final class Topic {
    private final Set<CommunitiesAction> settings = EnumSet.allOf(CommunitiesAction.class);

    /**
     * The actions its followers may take; all, unless the topic's settings restrict them.
     */
    public Set<CommunitiesAction> getSettings() {
        return settings;
    }
}
