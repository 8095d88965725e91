/*
 * Ties the SDK's screens to the app's Android activities. Lifecycle callbacks keep the tracker's
 * current activity up to date and load the UI config on start. On pause they save the presenter
 * for that activity, and on resume they restore and reattach it. show() prepares the config,
 * creates the presenter on demand and displays a builder's view, waiting for the window to attach
 * if needed. handleAction turns SDK actions into an invites, feed or details screen.
 */
package im.getsocial.sdk.ui.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.events.db.CursorBlobReader;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.api.MetaDataKey;
import im.getsocial.sdk.internal.core.MetaDataReader;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.util.Strings;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.ViewStateListener;
import im.getsocial.sdk.ui.ViewUtils;
import im.getsocial.sdk.ui.communities.ActivityDetailsViewBuilder;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;
import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.lifecycle.ActivityScreenHelper;
import im.getsocial.sdk.ui.internal.presentation.ActivityContracts;
import im.getsocial.sdk.ui.internal.presentation.ActivityPresenterImpl;
import im.getsocial.sdk.ui.internal.presentation.ActivityPresenters;
import im.getsocial.sdk.ui.internal.presentation.NotificationPresenter;
import im.getsocial.sdk.ui.invites.InvitesViewBuilder;

import java.util.Map;
import java.util.Objects;

public class SocialUiManager {
    private static final Logger logger = LoggerFactory.getLogger(SocialUiManager.class);

    /**
     * These are filled by Injector.inject in the constructor. tracker holds the activity that
     * every show, config load and view lookup uses.
     */
    @Inject
    public ActivityTracker tracker;
    @Inject
    public MetaDataReader metaData;
    @Inject
    public  InternalConfig config;

    /**
     * presenter and invites are created together by ensurePresenter. invites is cleared whenever a
     * different activity starts or resumes, which marks the pair as stale.
     */
    private  ActivityPresenters.Presenter presenter;
    private  ActivityPresenters.Invites invites;

    public SocialUiManager() {
        // Injection comes first, because the lifecycle methods read tracker, config and metaData.
        Injector.inject(this);
        // The actions the SDK runs (GetSocial.handle) reach handleAction through the UI's entry.
        Injector.provide(ActionListener.class, CursorBlobReader.KIND_ONE);
    }

    private void ensurePresenter() {
        // This is keyed on invites rather than presenter. After an activity switch, invites is
        // null while presenter may still belong to the old activity, so both are rebuilt, and the
        // new presenter wraps the new NotificationPresenter.
        if (invites == null) {
            NotificationPresenter notificationPresenter = new NotificationPresenter();
            invites = notificationPresenter;
            presenter = new ActivityPresenterImpl(notificationPresenter);
        }
    }

    public final void onResume() {
        // Nothing is created here before a presenter exists. Once one does, a cleared invites
        // makes ensurePresenter replace it before resume.
        if (presenter != null) {
            ensurePresenter();
            presenter.resume();
        }
    }

    public final void handleAction(Action action) {
        String type = action.getType();
        // A null type throws here. Types other than the two below do nothing.
        Objects.requireNonNull(type);
        if (type.equals("open_invites")) {
            new InvitesViewBuilder().show();
        } else if (type.equals("open_activity")) {
            Map data = action.getData();
            String topicId = (String) data.get("$topic_id");
            String groupId = (String) data.get("$group_id");
            String activityId = (String) data.get("$activity_id");
            String commentId = (String) data.get("$comment_id");
            String userId = (String) data.get("$user_id");
            // An activity id wins and opens details, scrolled to the comment if one is given. Next
            // come group, topic and user feeds, in that order. For example, a group id together
            // with a topic id opens the group feed.
            if (activityId != null) {
                ActivityDetailsViewBuilder.create(activityId).setCommentId(commentId).show();
            } else if (topicId != null || commentId != null || userId != null || groupId != null) {
                if (groupId != null) {
                    ActivityFeedViewBuilder.create(ActivitiesQuery.activitiesInGroup(groupId)).show();
                } else if (topicId != null) {
                    ActivityFeedViewBuilder.create(ActivitiesQuery.activitiesInTopic(topicId)).show();
                } else if (userId != null) {
                    ActivityFeedViewBuilder.create(ActivitiesQuery.feedOf(UserId.create(userId))).show();
                } else {
                    // Only the comment id is set here, and it is passed as the id to open details
                    // for.
                    ActivityDetailsViewBuilder.create(commentId).show();
                }
            } else {
                logger.warn("Action open_activity should contain $topic_id or $activity_id or $user_id or $group_id");
            }
        }
    }


    public static void onActivityPaused(SocialUiManager manager, Activity activity) {
        ActivityPresenters.Presenter presenter = manager.presenter;
        // A null presenter fails this check, so nothing is saved or detached before the first
        // show.
        if (presenter instanceof ActivityPresenterImpl) {
            ActivityScreenHelper.savePresenter(activity, (ActivityPresenterImpl) presenter);
            manager.presenter.detach();
        }
    }


    public static void onActivityResumed(SocialUiManager manager, Activity activity) {
        // A different activity drops the views bound to the previous one
        if (manager.tracker.getActivity() != activity) {
            manager.invites = null;
            manager.tracker.setActivity(activity);
        }
        // Whatever was saved for this activity on pause is taken back and cleared. If something
        // was restored, it becomes the current presenter and invites and is reattached.
        ActivityPresenterImpl restored = ActivityScreenHelper.restorePresenter(activity);
        ActivityScreenHelper.clearPresenter(activity);
        if (restored != null) {
            manager.presenter = restored;
            manager.invites = restored.getInvites();
            manager.presenter.attach();
        }
    }


    public final boolean showDefaultView() {
        // The result is the config's own answer for loading the default into the current activity.
        return config.loadDefault(tracker.getActivity());
    }

    public final boolean showView(String str) {
        return config.loadFromPath(tracker.getActivity(), str);
    }


    public final boolean show(ViewBuilder viewBuilder) {
        // This returns false only when no UI config is loaded. Otherwise it returns true, whether
        // the view appears now or after the window attaches.
        if (!config.isLoaded()) {
            logger.warn("Can not show GetSocial view if UI config was not loaded");
            return false;
        }
        config.prepare(tracker.getActivity());
        // This must run before presenter.show below, which needs a non-null presenter.
        ensurePresenter();
        View decorView = tracker.getActivity().getWindow().getDecorView();
        // A non-null window token means the decor view is attached, so the builder's providers and
        // state listener can go to the presenter right away.
        if (decorView.getWindowToken() != null) {
            ViewStateListener listener = ViewUtils.getViewStateListener(viewBuilder);
            ActivityContracts.Providers providers = ViewUtils.getProviders(viewBuilder);
            presenter.show(providers, listener);
            return true;
        }
        // The window is not attached yet, so showing waits for the attach event
        decorView.addOnAttachStateChangeListener(new ShowWhenAttached(this, viewBuilder));
        return true;
    }


    public final void setHidden(boolean hidden) {
        ActivityPresenters.Presenter presenter = this.presenter;
        // Before any presenter exists, hiding or unhiding does nothing.
        if (presenter != null) {
            presenter.setHidden(hidden);
        }
    }

    public final void registerLifecycle(Application application) {
        logger.debug("Register activity lifecycle callbacks");
        // Each call registers another callbacks object, so every lifecycle event then reaches this
        // manager once per registration.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }


    public static void onActivityStarted(SocialUiManager manager, Activity activity) {
        if (manager.tracker.getActivity() != activity) {
            manager.invites = null;
            manager.tracker.setActivity(activity);
        }
        // While no config is loaded, the path from the app's UI_CONFIG metadata is tried first.
        // The default is loaded when that path is null, empty, or fails to load.
        if (!manager.config.isLoaded()) {
            String uiConfigPath = manager.metaData.get(MetaDataKey.UI_CONFIG);
            if (Strings.isNullOrEmpty(uiConfigPath) || !manager.showView(uiConfigPath)) {
                manager.showDefaultView();
            }
        }
    }

    /**
     * Shows the builder's screen once the activity's window is attached.
     */
    private static final class ShowWhenAttached implements View.OnAttachStateChangeListener {
        private final SocialUiManager manager;
        private final ViewBuilder builder;

        ShowWhenAttached(SocialUiManager manager, ViewBuilder builder) {
            this.manager = manager;
            this.builder = builder;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // The listener is removed before show runs. show checks the config and window token
            // again, so if it defers it registers a fresh listener instead of leaving this one in
            // place.
            view.removeOnAttachStateChangeListener(this);
            manager.show(builder);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }

    /**
     * Follows the app's activities for the UI manager.
     */
    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final SocialUiManager manager;

        LifecycleCallbacks(SocialUiManager manager) {
            this.manager = manager;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            SocialUiManager.onActivityStarted(manager, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            SocialUiManager.onActivityResumed(manager, activity);
            // Restoring comes before onResume, so onResume resumes the restored presenter rather
            // than the one that was just detached.
            manager.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Saving and detaching here is what lets onActivityResumed find the presenter again
            // for the same activity.
            SocialUiManager.onActivityPaused(manager, activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
