/*
 * Keeps a stack of screen windows inside one frame added to the activity's decor view. show pushes
 * a window, hides the one below and attaches the frame; closing pops a window, shows the one below
 * and detaches the frame once the stack is empty. attach and detach let the activity's lifecycle
 * take the frame off and put it back without losing the stack.
 */
package im.getsocial.sdk.ui.internal.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.ViewStateListener;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows screens one over another in a frame with a title, back and close, laid over the
 * activity's own views. Back closes the top screen, close all of them.
 */
public class ActivityPresenterImpl implements ActivityPresenters.Presenter {
    private final NotificationPresenter host;
    private final List<Window> windows = new ArrayList<>();
    /**
     * The single container for all windows; it sits in the decor view only while at least one
     * window is open.
     */
    private final FrameLayout root;

    public ActivityPresenterImpl(NotificationPresenter host) {
        this.host = host;
        root = new FrameLayout(host.getActivity());
    }

    public ActivityPresenters.Invites getInvites() {
        return host;
    }

    @Override
    public void show(ActivityContracts.Providers providers, ViewStateListener listener) {
        Window window = new Window(providers.createScreen(), listener);
        window.frame = LayoutInflater.from(host.getActivity()).inflate(R.layout.window_frame, root, false);
        ((TextView) window.frame.findViewById(R.id.titleViewWindowTitle)).setText(window.screen.title);
        window.frame.findViewById(R.id.buttonBack).setOnClickListener(view -> close(window));
        window.frame.findViewById(R.id.buttonClose).setOnClickListener(view -> closeAll());
        // Only the top window stays visible; the one below is hidden, not removed, so back can
        // show it again unchanged.
        if (!windows.isEmpty()) {
            windows.get(windows.size() - 1).frame.setVisibility(View.GONE);
        }
        windows.add(window);
        root.addView(window.frame);
        // Adds the root on the first window; later calls find it already attached.
        attach();
        // The screen gets a callback that closes its own window, the same as its back button.
        window.screen.open(host, window.frame.findViewById(R.id.layoutContent), () -> close(window));
        if (listener != null) {
            listener.onOpen();
        }
    }

    private void close(Window window) {
        // A window that is no longer in the stack returns here, so its screen and listener are not
        // told twice.
        if (!windows.remove(window)) {
            return;
        }
        root.removeView(window.frame);
        window.screen.onClosed();
        if (window.listener != null) {
            window.listener.onClose();
        }
        if (windows.isEmpty()) {
            detach();
        } else {
            windows.get(windows.size() - 1).frame.setVisibility(View.VISIBLE);
        }
    }

    private void closeAll() {
        while (!windows.isEmpty()) {
            // Closes from the top down, so for three windows that is three close calls, the last
            // of which detaches the root.
            close(windows.get(windows.size() - 1));
        }
    }

    @Override
    public void resume() {
        if (!windows.isEmpty()) {
            windows.get(windows.size() - 1).screen.onResumed();
        }
    }

    @Override
    public void attach() {
        if (root.getParent() == null && !windows.isEmpty()) {
            ((ViewGroup) host.getActivity().getWindow().getDecorView()).addView(root);
        }
    }

    @Override
    public void detach() {
        // Only the top screen is told it is paused, matching resume, which only tells the top
        // screen.
        if (!windows.isEmpty()) {
            windows.get(windows.size() - 1).screen.onPaused();
        }
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        root.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private static final class Window {
        final BaseEntityScreen screen;
        final ViewStateListener listener;
        View frame;

        Window(BaseEntityScreen screen, ViewStateListener listener) {
            this.screen = screen;
            this.listener = listener;
        }
    }
}
