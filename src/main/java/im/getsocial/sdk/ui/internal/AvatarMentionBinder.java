/*
 * Forwards a provider object to ActivityViewFactory's avatar-click or mention-click setter. Which
 * setter is used is fixed by the mode given at construction.
 */
package im.getsocial.sdk.ui.internal;

import im.getsocial.sdk.ui.communities.AbstractActivitiesViewBuilder;
import im.getsocial.sdk.ui.communities.impl.providers.AvatarClickProvider;
import im.getsocial.sdk.ui.communities.impl.providers.MentionClickProvider;

public final class AvatarMentionBinder implements ActivityViewFactory.ProviderBinder {

    /**
     * 0 selects the avatar-click setter, and any other value selects the mention setter.
     */
    public final int mode;

    public final AbstractActivitiesViewBuilder builder;


    public AvatarMentionBinder(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, int mode) {
        this.mode = mode;
        this.builder = abstractActivitiesViewBuilder;
    }

    @Override
    public final void then(Object obj) {
        // configure builds this binder with 0 for AvatarClickProvider and with 1 for
        // MentionClickProvider. That way the cast below matches the class bindIfInstance already
        // checked.
        switch (mode) {
            case 0:
                ActivityViewFactory.applyAvatarClick(builder, (AvatarClickProvider) obj);
                return;
            default:
                ActivityViewFactory.applyMention(builder, (MentionClickProvider) obj);
                return;
        }
    }
}
