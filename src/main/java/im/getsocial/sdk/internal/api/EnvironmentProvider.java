package im.getsocial.sdk.internal.api;

/**
 * The backend environment the app talks to: the system property {@code getsocial.environment},
 * "production" when unset.
 */
public final class EnvironmentProvider {
    public String getEnvironment() {
        return System.getProperty("getsocial.environment", "production");
    }
}
