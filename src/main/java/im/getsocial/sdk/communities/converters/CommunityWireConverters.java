package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.internal.wire.JWvbLzaedN;
import im.getsocial.sdk.internal.wire.cq;
import im.getsocial.sdk.internal.wire.ruWsnwUPKh;
import java.util.Map;

/**
 * Converters of the wire models to the communities models (CommunityConverters): the backend
 * answers in the SDK's own types, which are handed on.
 */
public interface CommunityWireConverters {
    static Object convert(ruWsnwUPKh model) {
        return model;
    }

    static Object convert(JWvbLzaedN model) {
        return model;
    }

    static Object convert(Map values, cq model) {
        return model;
    }
}
