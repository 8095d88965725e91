package im.getsocial.sdk.actions;

import java.util.Map;

/**
 * What the app does when the user taps something: a type and its data.
 */
public final class Action {
    private final String type;
    private final Map<String, String> data;

    public Action(String type, Map<String, String> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getData() {
        return data;
    }
}
