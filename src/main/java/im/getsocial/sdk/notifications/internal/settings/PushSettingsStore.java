/*
 * Keeps one Bundle of push settings that update replaces whole. A null update stores a new empty
 * Bundle, so getSettings never returns null, and the volatile field lets other threads see the
 * latest one.
 */
package im.getsocial.sdk.notifications.internal.settings;

import android.os.Bundle;

/**
 * The push settings of the last session.
 */
public final class PushSettingsStore {
    private volatile Bundle settings = new Bundle();

    public void update(Bundle settings) {
        this.settings = settings == null ? new Bundle() : settings;
    }

    public Bundle getSettings() {
        return settings;
    }
}
