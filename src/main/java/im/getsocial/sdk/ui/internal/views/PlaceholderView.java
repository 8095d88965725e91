package im.getsocial.sdk.ui.internal.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.getsocial.sdk.ui.R;

/**
 * Stands where a list has nothing to show: an icon, a title and a text.
 */
public class PlaceholderView extends LinearLayout {
    public PlaceholderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.placeholder_view, this);
    }

    /**
     * The icon is the name of a drawable of the app; without one the icon stays empty.
     */
    public void setContent(String icon, String text, String color) {
        ((ImageView) findViewById(R.id.placeholder_image)).setImageResource(getResources().getIdentifier(icon, "drawable", getContext().getPackageName()));
        TextView textView = findViewById(R.id.placeholder_text);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(color));
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.placeholder_title);
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }

    public static void removeFrom(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            if (group.getChildAt(i) instanceof PlaceholderView) {
                group.removeViewAt(i);
            }
        }
    }
}
