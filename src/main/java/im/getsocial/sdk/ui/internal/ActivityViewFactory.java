/*
 * Builds the activity screens: showActivity, showFeed and showEntity each create a builder from
 * the activity data and pass it through configure, then show it. configure copies each listener
 * the providers object offers onto the builder. It does this through bindIfInstance, which hands
 * the provider to a binder. The binder's mode chooses which public apply method to call, and that
 * method delegates to a private setter.
 */
package im.getsocial.sdk.ui.internal;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.communities.AbstractActivitiesViewBuilder;
import im.getsocial.sdk.ui.communities.common.BaseEntityPresenter;
import im.getsocial.sdk.ui.communities.common.BaseEntityView;
import im.getsocial.sdk.ui.communities.internal.BaseEntityScreen;
import im.getsocial.sdk.ui.communities.impl.builders.ActivitiesFeedSource;
import im.getsocial.sdk.ui.communities.impl.builders.ActivityDetailsFactory;
import im.getsocial.sdk.ui.communities.internal.cache.ActivityCache;
import im.getsocial.sdk.ui.communities.impl.entity.EntityViewFactory;
import im.getsocial.sdk.ui.communities.permissions.PermissionPolicy;
import im.getsocial.sdk.ui.communities.impl.providers.ActionListenerProvider;
import im.getsocial.sdk.ui.communities.impl.providers.AvatarClickProvider;
import im.getsocial.sdk.ui.communities.impl.providers.MentionClickProvider;
import im.getsocial.sdk.ui.communities.impl.providers.TagClickProvider;
import im.getsocial.sdk.ui.internal.presentation.ActivityContracts;

public class ActivityViewFactory {
    /**
     * The shared instance carries no state, because every other member here is static.
     */
    private static final ActivityViewFactory instance = new ActivityViewFactory();

    public static void showActivity(ActivityContracts.Providers providers, GetSocialActivity feedActivity, ActivityCache<String, GetSocialActivity> cache) {
        // The details builder is made from the activity and the cache, so the screen can draw on
        // cached activities.
        configure(providers, ActivityDetailsFactory.create(feedActivity, cache)).show();
    }

    public static ActivityViewFactory getInstance() {
        return instance;
    }

    // Applies only the listeners the providers object actually offers
    private static ViewBuilder configure(ActivityContracts.Providers providers, AbstractActivitiesViewBuilder abstractActivitiesViewBuilder) {
        // Binder modes pair up this way: AvatarMentionBinder with 0 sets the avatar listener and
        // with 1 the mention listener. ActionTagBinder with 0 sets the action listener and with 1
        // the tag listener.
        bindIfInstance(providers, AvatarClickProvider.class, new AvatarMentionBinder(abstractActivitiesViewBuilder, 0));
        bindIfInstance(providers, ActionListenerProvider.class, new ActionTagBinder(abstractActivitiesViewBuilder, 0));
        bindIfInstance(providers, MentionClickProvider.class, new AvatarMentionBinder(abstractActivitiesViewBuilder, 1));
        bindIfInstance(providers, TagClickProvider.class, new ActionTagBinder(abstractActivitiesViewBuilder, 1));
        // These two setters run whatever provider interfaces the object implements, so the builder
        // gets the UI action listener and error message provider in every case.
        abstractActivitiesViewBuilder.setUiActionListener(providers.getUiActionListener());
        abstractActivitiesViewBuilder.setCustomErrorMessageProvider(providers.getCustomErrorMessageProvider());
        // The same builder that came in is returned, so the callers can chain show() onto it.
        return abstractActivitiesViewBuilder;
    }

    private static void setAvatarClick(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, AvatarClickProvider provider) {
        abstractActivitiesViewBuilder.setAvatarClickListener(provider.getAvatarClickListener());
    }

    private static void setAction(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, ActionListenerProvider provider) {
        abstractActivitiesViewBuilder.setActionListener(provider.getActionListener());
    }

    private static void setMention(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, MentionClickProvider provider) {
        abstractActivitiesViewBuilder.setMentionClickListener(provider.getMentionClickListener());
    }

    private static void setTagClick(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, TagClickProvider provider) {
        abstractActivitiesViewBuilder.setTagClickListener(provider.getTagClickListener());
    }

    /**
     * Calls the binder only when obj implements cls. Otherwise the binder is skipped and the
     * builder keeps whatever listener it already had for that slot.
     */
    private static <T> void bindIfInstance(Object obj, Class<T> cls, ProviderBinder<T> callback) {
        if (cls.isInstance(obj)) {
            callback.then(cls.cast(obj));
        }
    }

    public static void showFeed(ActivityContracts.Providers providers, GetSocialActivity activity, ActivityCache<String, GetSocialActivity> cache) {
        // Same wiring as showActivity, but the builder comes from ActivitiesFeedSource for a feed
        // view.
        configure(providers, ActivitiesFeedSource.create(activity, cache)).show();
    }

    /**
     * Title and entity id come from actions. The permission policy, entity type and membership are
     * passed through unchanged.
     */
    public static void showEntity(ActivityContracts.Providers providers, GetSocialActivity activity, BaseEntityScreen.ActivityItemActions actions, PermissionPolicy permissionPolicy, CommunitiesEntityType communitiesEntityType, boolean member) {
        configure(providers, EntityViewFactory.create(actions.getTitle(), activity, actions.getEntityId(), permissionPolicy, communitiesEntityType, member)).show();
    }

    /**
     * Opens the comments of a feed's activity with the feed's listeners, title and permissions.
     */
    public static void openComments(BaseEntityView<?, ?> view, GetSocialActivity activity, BaseEntityPresenter<?> presenter, PermissionPolicy permissionPolicy, CommunitiesEntityType communitiesEntityType, boolean member) {
        // The view serves twice: it supplies the providers, and it is the ActivityItemActions that
        // gives showEntity the title and entity id. The comments screen therefore reuses the
        // feed's listeners.
        showEntity(view.providers(), activity, view, permissionPolicy, communitiesEntityType, member);
    }

/**
 * Receives a provider that bindIfInstance has already checked against the requested class. The two
 * binder classes implement this raw and cast by their mode.
 */
public interface ProviderBinder<T> {
   void then(T obj);
}

    /**
     * Public entry points that let the binder classes reach the private setters.
     */
    public static void applyTagClick(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, TagClickProvider provider) {
        setTagClick(abstractActivitiesViewBuilder, provider);
    }

    public static void applyAction(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, ActionListenerProvider provider) {
        setAction(abstractActivitiesViewBuilder, provider);
    }

    public static void applyMention(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, MentionClickProvider provider) {
        setMention(abstractActivitiesViewBuilder, provider);
    }

    public static void applyAvatarClick(AbstractActivitiesViewBuilder abstractActivitiesViewBuilder, AvatarClickProvider provider) {
        setAvatarClick(abstractActivitiesViewBuilder, provider);
    }
}
