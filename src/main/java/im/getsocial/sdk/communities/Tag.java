package im.getsocial.sdk.communities;

/**
 * A tag of activities: a word marked with # in their texts.
 */
public final class Tag {
    private final String name;
    private final int activitiesCount;

    public Tag(String name, int activitiesCount) {
        this.name = name;
        this.activitiesCount = activitiesCount;
    }

    public String getName() {
        return name;
    }

    public int getActivitiesCount() {
        return activitiesCount;
    }
}
