package im.getsocial.sdk.communities.requests;

/**
 * Builds the request that gets one entity by its id; a get-by-id request (GetTopicRequest, GetActivityRequest, GroupClient) implements it.
 */
public interface QhisXzMgay {
    Object k(String id);

    static Object k(QhisXzMgay target, String id) {
        return target.k(id);
    }
}
