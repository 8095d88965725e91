package im.getsocial.sdk.actions.a;

/**
 * The answers of the action handlers.
 */
public interface jjbQypPegg {
    static void c(Integer value) {
        throw new UnsupportedOperationException("joined by the issue \"Social SDK: the JSON bridge and the callbacks adapters\"");
    }
}
