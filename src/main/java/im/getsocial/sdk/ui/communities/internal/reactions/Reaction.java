package im.getsocial.sdk.ui.communities.internal.reactions;

/**
 * A reaction to an activity and how many users gave it.
 */
public final class Reaction {
    public final String reaction;
    public final int count;

    public Reaction(String reaction, int count) {
        this.reaction = reaction;
        this.count = count;
    }
}
