package im.getsocial.sdk.communities;

/**
 * Which groups to load.
 */
public final class GroupsQuery {
}
