package im.getsocial.sdk.ui.communities.impl.providers;

import im.getsocial.sdk.ui.communities.TagClickListener;

/**
 * Holds the TagClickListener that a screen passes on to the screens it opens.
 */
public interface TagClickProvider {
    TagClickListener getTagClickListener();
}
