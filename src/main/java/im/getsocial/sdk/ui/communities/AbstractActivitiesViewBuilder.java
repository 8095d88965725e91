/*
 * Stores the app's UI-action listener, its error-message provider and four click listeners for a
 * community screen builder, and returns them through the provider interfaces the screens read.
 * Each setter overwrites its field with no check, so passing null clears a listener, and every
 * getter returns null until its setter runs. The two overridden getters replace ViewBuilder's
 * always-null defaults, so the listener and provider set here reach the screen.
 */
package im.getsocial.sdk.ui.communities;

import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.ui.CustomErrorMessageProvider;
import im.getsocial.sdk.ui.UiActionListener;
import im.getsocial.sdk.ui.ViewBuilder;
import im.getsocial.sdk.ui.communities.impl.providers.ActionListenerProvider;
import im.getsocial.sdk.ui.communities.impl.providers.AvatarClickProvider;
import im.getsocial.sdk.ui.communities.impl.providers.MentionClickProvider;
import im.getsocial.sdk.ui.communities.impl.providers.TagClickProvider;

/**
 * A builder of a community screen with the app's listeners, which the screens it opens keep.
 */
public abstract class AbstractActivitiesViewBuilder extends ViewBuilder
        implements ActionListenerProvider, AvatarClickProvider, MentionClickProvider, TagClickProvider {
    /**
     * All six start null and stay null unless their setter is called.
     */
    private UiActionListener uiActionListener;
    private CustomErrorMessageProvider customErrorMessageProvider;
    private AvatarClickListener avatarClickListener;
    private ActionListener actionListener;
    private MentionClickListener mentionClickListener;
    private TagClickListener tagClickListener;

    public void setUiActionListener(UiActionListener listener) {
        this.uiActionListener = listener;
    }

    public void setCustomErrorMessageProvider(CustomErrorMessageProvider provider) {
        this.customErrorMessageProvider = provider;
    }

    public void setAvatarClickListener(AvatarClickListener listener) {
        this.avatarClickListener = listener;
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public void setMentionClickListener(MentionClickListener listener) {
        this.mentionClickListener = listener;
    }

    public void setTagClickListener(TagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * ViewBuilder's version always returns null; this one returns what setUiActionListener stored.
     */
    @Override
    public UiActionListener getUiActionListener() {
        return uiActionListener;
    }

    /**
     * Likewise replaces ViewBuilder's null default with the provider set here.
     */
    @Override
    public CustomErrorMessageProvider getCustomErrorMessageProvider() {
        return customErrorMessageProvider;
    }

    @Override
    public AvatarClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    @Override
    public ActionListener getActionListener() {
        return actionListener;
    }

    @Override
    public MentionClickListener getMentionClickListener() {
        return mentionClickListener;
    }

    @Override
    public TagClickListener getTagClickListener() {
        return tagClickListener;
    }
}
