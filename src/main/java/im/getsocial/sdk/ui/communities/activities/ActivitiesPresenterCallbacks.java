/*
 * Two callbacks a feed presenter answers: submitAnnouncements gives it announcements with a
 * post-action state, onTopicLoaded a topic with its entity type. The static helpers only call the
 * same method on the target given.
 */
package im.getsocial.sdk.ui.communities.activities;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.ui.internal.concurrent.PostActionState;
import java.util.List;

/**
 * The feed presenter's answers; ActivitiesPresenter implements it (onAnnouncementsLoaded, applyTopicPermissions).
 */
public interface ActivitiesPresenterCallbacks {
    /**
     * The list is raw, so its element type is not checked here.
     */
    void submitAnnouncements(PostActionState state, List announcements);

    void onTopicLoaded(CommunitiesEntityType type, Topic topic);

    static void submitAnnouncements(ActivitiesPresenterCallbacks target, PostActionState state, List announcements) {
        target.submitAnnouncements(state, announcements);
    }

    static void onTopicLoaded(ActivitiesPresenterCallbacks target, CommunitiesEntityType type, Topic topic) {
        target.onTopicLoaded(type, topic);
    }
}
