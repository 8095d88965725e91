/*
 * Names one topic by id for a session.
 */
package im.getsocial.sdk.internal.hades.model;

/**
 * One topic.
 */
public final class TopicRequest {
    public String session;
    public String topicId;

    @Override
    public String toString() {
        // Omits the session token.
        return "TopicRequest{topicId=" + topicId + "}";
    }
}
