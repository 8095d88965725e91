package im.getsocial.sdk.communities;

/**
 * The kind of thing a feed belongs to.
 */
public enum CommunitiesEntityType {
    USER,
    APP,
    TOPIC,
    GROUP
}
