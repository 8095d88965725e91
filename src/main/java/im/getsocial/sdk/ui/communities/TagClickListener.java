package im.getsocial.sdk.ui.communities;

/**
 * Told when a tag in an activity is tapped.
 */
public interface TagClickListener {
    void onTagClicked(String tag);
}
