package im.getsocial.sdk.internal.analytics;

import im.getsocial.sdk.internal.VoidResult;
import im.getsocial.sdk.internal.analytics.model.AnalyticsEvent;
import im.getsocial.sdk.internal.api.SdkThreads;
import im.getsocial.sdk.internal.api.inject.Inject;
import im.getsocial.sdk.internal.core.ApiClient;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Reports an analytics event of the SDK's own screens to the backend, on the SDK's background thread.
 */
public class EventReporter {
    private static final Logger logger = LoggerFactory.getLogger(EventReporter.class);
    @Inject
    public ApiClient apiClient;
    @Inject
    public SdkThreads threads;

    public void getsocial(String name, Map<String, String> properties) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.name = name;
        event.properties = properties;
        threads.inBackground(() -> {
            VoidResult result = apiClient.trackAnalyticsEvents(null, Collections.singletonList(event));
            if (!result.isSuccess()) {
                logger.warn("Event %s not sent: %s", name, result.getError());
            }
        });
    }
}
