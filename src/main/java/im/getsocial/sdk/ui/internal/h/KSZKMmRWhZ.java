package im.getsocial.sdk.ui.internal.h;

/**
 * The state of a post action (PostActionState).
 */
public interface KSZKMmRWhZ {
}
