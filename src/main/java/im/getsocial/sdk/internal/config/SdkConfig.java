package im.getsocial.sdk.internal.config;

import im.getsocial.sdk.internal.config.style.SdkStyle;

/**
 * The UI configuration as the notification center reads it: its texts.
 */
public interface SdkConfig {
    SdkStyle getStyle();
}
