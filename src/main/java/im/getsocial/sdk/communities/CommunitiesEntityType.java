package im.getsocial.sdk.communities;

/**
 * The kinds of entity that activities are posted to.
 */
public enum CommunitiesEntityType {
    USER, APP, TOPIC, GROUP
}
