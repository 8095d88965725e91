package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.communities.Mention;

/**
 * Told when a mention in an activity is tapped.
 */
public interface MentionClickListener {
    void onMentionClicked(Mention mention);
}
