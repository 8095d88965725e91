/*
 * Routes a successful SDK result to one of three handlers, chosen by the int kind fixed at
 * construction. The result and target are cast to the types that branch expects, so kind must
 * match the call the callback is passed to. Activity loads deliver into the cache, while comment
 * pages and posted comments go to the presenter.
 */
package im.getsocial.sdk.ui.communities.activity;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;

// kind 0: loaded comments page, kind 1: posted comment, otherwise: loaded activity for the cache
public final class ActivityCallback implements Callback {
    /**
     * Typed Object because it holds either a presenter or a cache; onSuccess casts it according to
     * kind.
     */
    public final Object target;
    public final int kind;

    public ActivityCallback(ActivityPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 2 so onSuccess takes the default branch and stores the loaded activity in the
     * cache.
     */
    public ActivityCallback(ActivityCache cache) {
        this.kind = 2;
        this.target = cache;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (kind) {
            case 0:
                ActivityPresenter.commentsLoaded((ActivityPresenter) target, (PagingResult) t);
                break;
            case 1:
                ActivityPresenter.commentPosted((ActivityPresenter) target, (GetSocialActivity) t);
                break;
            default:
                ((ActivityCache) target).put((GetSocialActivity) t);
        }
    }
}
