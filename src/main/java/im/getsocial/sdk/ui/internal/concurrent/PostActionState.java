package im.getsocial.sdk.ui.internal.concurrent;

/**
 * Waits for a number of answers that may come in any order, then applies them in the order of
 * their slots. A slot counted down without an action is skipped.
 */
public final class PostActionState {
    private final Runnable[] actions;
    private int remaining;

    public PostActionState(int count) {
        actions = new Runnable[count];
        remaining = count;
    }

    public synchronized void submit(int slot, Runnable action) {
        actions[slot] = action;
        countDown();
    }

    public synchronized void countDown() {
        if (--remaining > 0) {
            return;
        }
        for (Runnable action : actions) {
            if (action != null) {
                action.run();
            }
        }
    }
}
