package im.getsocial.sdk.communities;

/**
 * Which poll votes to load.
 */
public final class VotesQuery {
}
