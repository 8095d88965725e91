package im.getsocial.sdk.internal.hades.model;

/**
 * The entity a call points at.
 */
public final class ActivityReference {
    public String id;
    public int kind;

    @Override
    public String toString() {
        return "ActivityReference{id=" + id + ", kind=" + kind + "}";
    }
}
