/*
 * Serves two unrelated deferred operations through four untyped fields. The report constructor
 * fills them for call(), which passes them to ReportContentRequest.invokeBuildReport. The feed
 * constructor fills them for onReadyForInit, which passes them, plus the callback it receives, to
 * ActivitiesFeedSource.requestFeed. Each entry point casts the fields to the types its own
 * constructor stored, so an instance must be used only through the entry point that matches how it
 * was built.
 */
package app.social.tasks;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.requests.ReportContentRequest;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.SdkInit;
import im.getsocial.sdk.internal.operations.source.ActivitiesFeedSource;

// Holds four arguments; call() uses the report form, onReadyForInit() the identity form.
public final class DeferredReportTask implements Task, SdkInit.ReadyForInitListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredReportTask(ReportContentRequest request, String contentId, ReportingReason reason,
                              String details) {
        this.first = request;
        this.second = contentId;
        this.third = reason;
        this.fourth = details;
    }

    public DeferredReportTask(ActivitiesFeedSource feed, Identity userId, CompletionCallback callback,
                              FailureCallback failureCallback) {
        this.first = feed;
        this.second = userId;
        // Here third holds the failure callback and fourth holds the completion callback, the
        // reverse of their parameter order; onReadyForInit casts them back in this same layout.
        this.fourth = callback;
        this.third = failureCallback;
    }

    @Override
    public Object call() {
        return ReportContentRequest.invokeBuildReport((ReportContentRequest)this.first,
                (String)this.second, (ReportingReason)this.third, (String)this.fourth);
    }

    @Override
    public void onReadyForInit(FailureCallback failureCallback) {
        ActivitiesFeedSource.requestFeed((ActivitiesFeedSource)this.first, (Identity)this.second,
                (CompletionCallback)this.fourth, (FailureCallback)this.third, failureCallback);
    }
}
