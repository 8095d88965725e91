package im.getsocial.sdk;

import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.core.MetaDataReader;

/**
 * Events of the Unity player that the SDK does not see by itself.
 */
public final class UnityEvents {
    private UnityEvents() {
    }

    /**
     * The player's activity started: the SDK starts with the manifest's app id, unless the
     * manifest turns autoInit off.
     */
    public static void handleOnStart() {
        String appId = Injector.get(MetaDataReader.class).get(MetaDataKey.APP_ID);
        if (appId != null && Injector.get(MetaDataReader.class).getBoolean(MetaDataKey.AUTO_INIT, true)) {
            GetSocial.init(appId);
        }
    }
}
