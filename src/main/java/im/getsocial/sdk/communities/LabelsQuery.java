package im.getsocial.sdk.communities;

/**
 * Which labels to load.
 */
public final class LabelsQuery {
}
