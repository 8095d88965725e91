package im.getsocial.sdk.communities.requests;

/**
 * Builds the request that gets one entity by its id; a get-by-id request (GetTopicRequest, GetActivityRequest, GroupClient) implements it.
 */
public interface ByIdRequestBuilder {
    Object buildByIdRequest(String id);

    static Object buildByIdRequest(ByIdRequestBuilder target, String id) {
        return target.buildByIdRequest(id);
    }
}
