package im.getsocial.sdk.communities;

/**
 * Which announcements to load.
 */
public final class AnnouncementsQuery {
}
