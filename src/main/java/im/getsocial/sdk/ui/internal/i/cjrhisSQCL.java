package im.getsocial.sdk.ui.internal.i;

/**
 * Shows a screen with what it is given.
 */
public interface cjrhisSQCL {
    void d(im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL host);

    static void d(cjrhisSQCL target, im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL host) {
        target.d(host);
    }

    /**
     * Steps of a screen that need nothing of its host: nothing follows.
     */
    static void a(im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL host) {
    }

    static void e(im.getsocial.sdk.ui.internal.i.jjbQypPegg.upgqDBbsrL host) {
    }
}
