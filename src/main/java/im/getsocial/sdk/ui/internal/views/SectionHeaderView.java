/*
 * Shows a list's title with an optional menu button. A click on that button goes to the delegate
 * given through setEventDelegate, which opens the options dialog, and setTitle decides whether the
 * button shows at all.
 */
package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;

/**
 * The header of a list: its title and a menu button, which its delegate answers.
 */
public class SectionHeaderView extends LinearLayout {
    private EventDelegate delegate;

    public interface EventDelegate {
        void showOptionsDialog();
    }

    public SectionHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sectionheader_notificationcenter, this);
        // The delegate is read when the button is clicked, not here, so it can be set after
        // construction.
        findViewById(R.id.button_more).setOnClickListener(view -> delegate.showOptionsDialog());
    }

    public void setTitle(String title, boolean withMenu) {
        ((TextView) findViewById(R.id.text_view_title)).setText(title);
        findViewById(R.id.button_more).setVisibility(withMenu ? VISIBLE : GONE);
    }

    public void setEventDelegate(EventDelegate delegate) {
        this.delegate = delegate;
    }
}
