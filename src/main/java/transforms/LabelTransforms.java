/*
 * LABELS turns a page response of labels into a paging result by delegating to
 * PageResponse.toResult.
 */
package transforms;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.internal.functional.Mapper;
import im.getsocial.sdk.internal.hades.model.PageResponse;

/**
 * Wire labels to SDK values.
 */
public final class LabelTransforms {
    public static final Mapper<PageResponse<Label>, PagingResult<Label>> LABELS = PageResponse::toResult;

    private LabelTransforms() {
    }
}
