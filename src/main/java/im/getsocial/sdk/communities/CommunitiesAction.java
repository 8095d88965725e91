package im.getsocial.sdk.communities;

/**
 * What a user may do in a community: post, comment, react.
 */
public enum CommunitiesAction {
    POST,
    COMMENT,
    REACT
}
