package im.getsocial.sdk.ui.communities.a;

/**
 * Runs a held-back action of the feed.
 */
public interface upgqDBbsrL {
    void j();

    static void j(upgqDBbsrL target) {
        target.j();
    }
}
