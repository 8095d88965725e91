package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll of an activity: the options users vote for.
 */
public final class PollContent {
    final List<PollOptionContent> options = new ArrayList<>();

    public List<PollOptionContent> getPollOptions() {
        return options;
    }
}
