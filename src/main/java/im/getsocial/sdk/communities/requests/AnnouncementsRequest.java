/*
 * Fetches announcements for a query as a list of activities. getAnnouncements gives execute an
 * EventExistenceCheck bound to this instance and the query. The API call sits in the private
 * buildRequest, which both the static bridge and buildAnnouncementsRequest reach.
 */
package im.getsocial.sdk.communities.requests;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.api.usecase.UseCase;

import java.util.List;

import app.events.db.EventExistenceCheck;

public class AnnouncementsRequest extends UseCase implements AnnouncementsRequestBuilder {

  public AnnouncementsRequest() {
  }

  public final void getAnnouncements(AnnouncementsQuery query, Callback<List<GetSocialActivity>> callback, FailureCallback failureCallback) {
    execute(new EventExistenceCheck(this, query), callback, failureCallback);
  }

  private AsyncResult buildRequest(AnnouncementsQuery announcementsQuery) {
    // Returns the API's async result directly. Nothing is checked or changed here.
    return api().getAnnouncements(announcementsQuery);
  }

  /* synthetic access */
  public static AsyncResult createAnnouncementsRequest(AnnouncementsRequest announcementsRequest, AnnouncementsQuery announcementsQuery) {
    return announcementsRequest.buildRequest(announcementsQuery);
  }

  @Override
  public final Object buildAnnouncementsRequest(AnnouncementsQuery announcementsQuery) {
    // Returns the same result as buildRequest, typed as Object for the interface.
    return buildRequest(announcementsQuery);
  }
}
