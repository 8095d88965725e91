package im.getsocial.sdk.communities.converters;

import im.getsocial.sdk.internal.g.a.JWvbLzaedN;
import im.getsocial.sdk.internal.g.a.cq;
import im.getsocial.sdk.internal.g.a.ruWsnwUPKh;
import java.util.Map;

/**
 * Converters of the wire models to the communities models (CommunityConverters).
 */
public interface jjbQypPegg {
    static Object i(ruWsnwUPKh model) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the internal/api dispatchers and the communities converters\"");
    }

    static Object getsocial(JWvbLzaedN model) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the internal/api dispatchers and the communities converters\"");
    }

    static Object a(Map users, cq model) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the internal/api dispatchers and the communities converters\"");
    }
}
