/*
 * Inflates the input layout into this bar, labels the post button with the localized text and
 * passes trimmed text to one listener. Clearing the field after a post is left to the caller
 * through clear. It also holds two shared states, for likes and for reactions, that other views
 * reach through the getters.
 */
package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;
import im.getsocial.sdk.ui.communities.internal.likes.LikeItem;
import im.getsocial.sdk.ui.communities.internal.reactions.Reaction;
import im.getsocial.sdk.ui.internal.config.InternalConfig;
import im.getsocial.sdk.ui.internal.observable.ObservableState;

/**
 * The bar for writing a post or a comment: a text field and a post button that hands the text
 * on, unless it is blank.
 */
public class InputContainer extends LinearLayout {
    private final EditText input;
    private final ObservableState<LikeItem> likesState = new ObservableState<>();
    private final ObservableState<Reaction> reactionsState = new ObservableState<>();
    private Listener listener;

    public interface Listener {
        void onPost(String text);
    }

    public InputContainer(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.post_input_button_container, this);
        input = findViewById(R.id.edit_text_post_comment);
        TextView post = findViewById(R.id.button_post_comment);
        // Needs the configuration prepared before this view is made, since getLocalization returns
        // null until prepare has run.
        post.setText(InternalConfig.getInstance().getLocalization().post);
        post.setOnClickListener(view -> {
            // Trimmed, so "  hi  " posts as "hi" and a field of only spaces posts nothing; the
            // field keeps its text either way.
            String text = input.getText().toString().trim();
            // Taps before setListener are ignored.
            if (!text.isEmpty() && listener != null) {
                listener.onPost(text);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : GONE);
    }

    public void clear() {
        input.setText("");
    }

    public ObservableState<LikeItem> getLikesState() {
        return likesState;
    }

    public ObservableState<Reaction> getReactionsState() {
        return reactionsState;
    }
}
