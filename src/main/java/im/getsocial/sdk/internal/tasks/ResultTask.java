package im.getsocial.sdk.internal.tasks;

import im.getsocial.sdk.internal.Task;

/**
 * A step of a use case; a {@link Task} under the name the callers use.
 */
public interface ResultTask extends Task {
}
