/*
 * Wraps the name of a label, set once when constructed and read back unchanged.
 */
package im.getsocial.sdk.communities;

/**
 * A label of activities.
 */
public final class Label {
    private final String name;

    public Label(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
