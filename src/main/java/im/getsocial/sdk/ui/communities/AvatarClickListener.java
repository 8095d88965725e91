package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.communities.User;

/**
 * Told when a user's name or avatar is tapped on a community screen.
 */
public interface AvatarClickListener {
    void onAvatarClicked(User user);
}
