/*
 * Reads from a ViewBuilder what the UI manager needs; being in the same package, it can reach the
 * package-private listener field.
 */
package im.getsocial.sdk.ui;

import im.getsocial.sdk.ui.internal.presentation.ActivityContracts;

/**
 * What the UI manager reads from a builder.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static ViewStateListener getViewStateListener(ViewBuilder builder) {
        return builder.viewStateListener;
    }

    /**
     * The builder itself serves as the providers object.
     */
    public static ActivityContracts.Providers getProviders(ViewBuilder builder) {
        return builder;
    }
}
