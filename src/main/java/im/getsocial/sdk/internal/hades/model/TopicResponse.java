/*
 * Wraps the Topic returned by getTopic.
 */
package im.getsocial.sdk.internal.hades.model;

import im.getsocial.sdk.communities.Topic;

/**
 * One topic.
 */
public final class TopicResponse {
    public Topic topic;
}
