package im.getsocial.sdk.internal.api.features;

import im.getsocial.sdk.internal.api.state.AppState;

/**
 * The features the session answer turns on for the app.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /**
     * Whether one invite token may bring in several users.
     */
    public static boolean isMultipleUseTokensEnabled(AppState state) {
        return state.getFeatures().contains("multiple_use_tokens");
    }
}
