/*
 * Wraps one JSON object of the configuration and hands out its nested objects as further wrappers,
 * so lookups chain without null checks.
 */
package im.getsocial.sdk.ui.internal.config;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * One object of the UI configuration file; each getter reads the entry of its name.
 */
public final class UiConfig {
    final JSONObject json;

    UiConfig(JSONObject json) {
        this.json = json;
    }

    /**
     * A missing or non-object entry yields an empty object, whose getters then return their
     * defaults.
     */
    UiConfig child(String name) {
        JSONObject child = json.optJSONObject(name);
        return new UiConfig(child == null ? new JSONObject() : child);
    }

    public UiConfig placeholders() {
        return child("placeholders");
    }

    public UiConfig errorState() {
        return child("errorState");
    }

    public String icon() {
        return json.optString("icon");
    }

    public UiConfig getStyles() {
        return child("styles");
    }

    public UiConfig getInputContainerStyle() {
        return child("inputContainer");
    }

    public UiConfig getPlaceholderStyle() {
        return child("placeholder");
    }

    public UiConfig getBackground() {
        return child("background");
    }

    public String getColor() {
        return json.optString("color", "#FF808080");
    }

    public int getColorInt() {
        // Parses the color string, "#FF808080" when none is given; a malformed string makes
        // Color.parseColor throw IllegalArgumentException.
        return Color.parseColor(getColor());
    }
}
