package im.getsocial.sdk.internal.hades.model;

/**
 * The kinds of entity a reference points at, with their wire values.
 */
public enum EntityKind {
    ACTIVITY(1);

    public final int value;

    EntityKind(int value) {
        this.value = value;
    }
}
