/*
 * Forwards a provider object to ActivityViewFactory's action-listener or tag-click setter. Which
 * setter is used is fixed by the mode given at construction.
 */
package im.getsocial.sdk.ui.internal;

import im.getsocial.sdk.ui.communities.AbstractActivitiesViewBuilder;
import im.getsocial.sdk.ui.communities.impl.providers.ActionListenerProvider;
import im.getsocial.sdk.ui.communities.impl.providers.TagClickProvider;

public final class ActionTagBinder implements ActivityViewFactory.ProviderBinder {

    public final int mode;

    public final AbstractActivitiesViewBuilder builder;


    public ActionTagBinder(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, int mode) {
        this.mode = mode;
        this.builder = abstractActivitiesViewBuilder;
    }

    @Override
    public final void then(Object obj) {
        // Mode 0 treats obj as an ActionListenerProvider. Any other mode, such as the 1 that
        // configure passes, treats it as a TagClickProvider.
        switch (mode) {
            case 0:
                ActivityViewFactory.applyAction(builder, (ActionListenerProvider) obj);
                return;
            default:
                ActivityViewFactory.applyTagClick(builder, (TagClickProvider) obj);
                return;
        }
    }
}
