package im.getsocial.sdk.internal.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Properties of the session to store on the backend.
 */
public final class SessionUpdateRequest {
    public final Map<String, String> properties = new HashMap<>();
}
