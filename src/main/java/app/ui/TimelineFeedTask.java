/*
 * Opens the GetSocial activity feed for all topics on the timeline screen, posting the window to
 * the UI thread because the task itself may run on another thread.
 */
package app.ui;

import android.util.Log;

import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.ui.communities.ActivityFeedViewBuilder;

import in.pelrivan.aisketch.Timeline;

public class TimelineFeedTask implements Runnable {
    public final Timeline timeline;

    public TimelineFeedTask(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public void run() {
        Log.e("GetSocial", "Initialized!");
        timeline.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the login tasks, no window title is set, so the feed uses the builder's
                // default title.
                ActivityFeedViewBuilder activityFeedViewBuilder = ActivityFeedViewBuilder.create(ActivitiesQuery.inAllTopics());
                activityFeedViewBuilder.show();
            }
        });
    }
}
