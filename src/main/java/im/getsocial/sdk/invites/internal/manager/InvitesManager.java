package im.getsocial.sdk.invites.internal.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.invites.internal.InvitePlugin;
import im.getsocial.sdk.invites.internal.model.InviteLink;
import im.getsocial.sdk.invites.internal.model.InviteSettings;
import im.getsocial.sdk.invites.internal.plugins.GenericSharePlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The invite settings of the session, the plugins of the channels (the system's share sheet where
 * none is registered), and the link made ahead of an invite.
 */
public final class InvitesManager {
    @Inject
    public Context context;

    private final InvitePlugin genericShare = new GenericSharePlugin();
    private final Map<String, InvitePlugin> plugins = new HashMap<>();
    private volatile InviteSettings settings = new InviteSettings(Collections.emptyList());
    private volatile InviteLink link;

    public InviteSettings getSettings() {
        return settings;
    }

    /**
     * The channels the app has on, as the session answer gives them.
     */
    public void setChannels(List<String> channelIds) {
        settings = new InviteSettings(channelIds);
    }

    public synchronized InvitePlugin getPlugin(String channelId) {
        InvitePlugin plugin = plugins.get(channelId);
        return plugin != null ? plugin : genericShare;
    }

    public synchronized void registerPlugin(String channelId, InvitePlugin plugin) {
        plugins.put(channelId, plugin);
    }

    public VoidResult saveLink(InviteLink link) {
        this.link = link;
        return VoidResult.success();
    }

    /**
     * Runs the callback once the user is back in the app, when an activity of it resumes after
     * the share.
     */
    public void attribute(CompletionCallback callback) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                application.unregisterActivityLifecycleCallbacks(this);
                callback.onSuccess();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
