package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A posted activity as the current user sees it: its content and author, the reactions and poll
 * votes of all users counted by name, the user's own ones, its comments' count, and whether the
 * user bookmarked it.
 */
public class GetSocialActivity {
    private final String id;
    private final String text;
    private final List<MediaAttachment> attachments;
    private final Map<String, Integer> reactionsCount;
    private final Set<String> myReactions;
    private final User author;
    private final int commentsCount;
    private final Map<String, Integer> votesCount;
    private final Set<String> myVotes;
    private final boolean bookmarked;

    public GetSocialActivity(String id, String text, List<MediaAttachment> attachments, Map<String, Integer> reactionsCount,
                             Set<String> myReactions, User author, int commentsCount, Map<String, Integer> votesCount,
                             Set<String> myVotes, boolean bookmarked) {
        this.id = id;
        this.text = text;
        this.attachments = attachments;
        this.reactionsCount = reactionsCount;
        this.myReactions = myReactions;
        this.author = author;
        this.commentsCount = commentsCount;
        this.votesCount = votesCount;
        this.myVotes = myVotes;
        this.bookmarked = bookmarked;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public Map<String, Integer> getReactionsCount() {
        return reactionsCount;
    }

    public Set<String> getMyReactions() {
        return myReactions;
    }

    /**
     * Null for an announcement of the app.
     */
    public User getAuthor() {
        return author;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * Votes per poll option id.
     */
    public Map<String, Integer> getVotesCount() {
        return votesCount;
    }

    public Set<String> getMyVotes() {
        return myVotes;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    @Override
    public String toString() {
        return "GetSocialActivity{id=" + id + ", text=" + text + ", attachments=" + attachments.size() + ", reactionsCount=" + reactionsCount
                + ", commentsCount=" + commentsCount + ", votesCount=" + votesCount + ", bookmarked=" + bookmarked + "}";
    }
}
