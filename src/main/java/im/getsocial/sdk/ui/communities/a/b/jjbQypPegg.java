package im.getsocial.sdk.ui.communities.a.b;

import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.ui.internal.concurrent.PostActionState;
import java.util.List;

/**
 * The feed presenter's answers; ActivitiesPresenter implements it (onAnnouncementsLoaded, applyTopicPermissions).
 */
public interface jjbQypPegg {
    void n(PostActionState state, List announcements);

    void t(CommunitiesEntityType type, Topic topic);

    static void n(jjbQypPegg target, PostActionState state, List announcements) {
        target.n(state, announcements);
    }

    static void t(jjbQypPegg target, CommunitiesEntityType type, Topic topic) {
        target.t(type, topic);
    }
}
