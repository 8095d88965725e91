package im.getsocial.sdk.communities;

/**
 * The content of a group to create or update.
 */
public final class GroupContent {
}
