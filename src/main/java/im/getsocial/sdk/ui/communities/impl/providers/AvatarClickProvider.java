package im.getsocial.sdk.ui.communities.impl.providers;

import im.getsocial.sdk.ui.communities.AvatarClickListener;

/**
 * Holds the AvatarClickListener that a screen passes on to the screens it opens.
 */
public interface AvatarClickProvider {
    AvatarClickListener getAvatarClickListener();
}
