/*
 * String properties for the session, passed to updateSession and trackAnalyticsEvents.
 */
package im.getsocial.sdk.internal.hades.model;

import java.util.Map;

/**
 * Session properties to store.
 */
public final class SessionUpdate {
    public Map<String, String> properties;

    @Override
    public String toString() {
        return "SessionUpdate{properties=" + properties + "}";
    }
}
