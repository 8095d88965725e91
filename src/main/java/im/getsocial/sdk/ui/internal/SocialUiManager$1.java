package im.getsocial.sdk.ui.internal;

import android.view.View;

import im.getsocial.sdk.ui.ViewBuilder;

/**
 * Shows the builder's screen once the activity's window is attached.
 */
final class SocialUiManager$1 implements View.OnAttachStateChangeListener {
    private final SocialUiManager manager;
    private final ViewBuilder builder;

    SocialUiManager$1(SocialUiManager manager, ViewBuilder builder) {
        this.manager = manager;
        this.builder = builder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        manager.show(builder);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
