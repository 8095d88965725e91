package im.getsocial.sdk.ui.internal.i.a;

/**
 * A screen that waits for its host.
 */
public interface jjbQypPegg {
    /**
     * Told what the screen is shown with.
     */
    interface jjbQypPegg_2 {
        void using(im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL host);
    }
}
