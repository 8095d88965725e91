package im.getsocial.sdk.ui.communities.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.presentation.ActivityPresenters;

/**
 * A community screen in the SDK's window: it makes its views in the window's content and is told
 * when it opens, pauses, resumes and closes.
 */
public abstract class BaseEntityScreen {
    public final InternalConfig config = InternalConfig.getInstance();
    /**
     * The window's title.
     */
    public String title;
    protected ViewGroup contentView;
    private ActivityPresenters.Invites windowHost;
    private Runnable closer;

    /**
     * What a screen opened for an activity of a feed takes from that feed.
     */
    public interface ActivityItemActions {
        String getTitle();

        String getEntityId();
    }

    public final void open(ActivityPresenters.Invites host, ViewGroup parent, Runnable closer) {
        this.windowHost = host;
        this.closer = closer;
        contentView = parent;
        createView(parent);
        initViews();
        onOpened();
    }

    public abstract View createView(ViewGroup parent);

    public abstract void initViews();

    protected abstract void onOpened();

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onClosed() {
    }

    /**
     * Closes this screen's window.
     */
    public void close() {
        closer.run();
    }

    public Context getContext() {
        return windowHost.getActivity();
    }

    public ActivityPresenters.Invites getWindowHost() {
        return windowHost;
    }

    public AlertDialog.Builder createDialogBuilder() {
        return new AlertDialog.Builder(getContext());
    }
}
