package im.getsocial.sdk.ui.communities.impl.providers;

import im.getsocial.sdk.ui.communities.MentionClickListener;

/**
 * Holds the MentionClickListener that a screen passes on to the screens it opens.
 */
public interface MentionClickProvider {
    MentionClickListener getMentionClickListener();
}
