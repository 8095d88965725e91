/*
 * Opens a non-cancelable caption dialog for posting the painting shown in the result carousel. The
 * image is decoded first, and then the dialog is built around a single-line EditText. OK passes
 * the bitmap and the EditText to CommunityPostConfirmListener, and Cancel goes to
 * CommunityPostCancelListener. After the dialog is shown, focus is requested on the input and a
 * follow-up runnable is scheduled.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import in.pelrivan.aisketch.R;
import in.pelrivan.aisketch.ResultActivity;

/**
 * Asks for a caption before posting the currently displayed painting
 * to the community.
 */
public class CommunityPostClickListener implements View.OnClickListener {
        public final ResultActivity activity;
        public CommunityPostClickListener(ResultActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View view) {
            // The bitmap is decoded from the imageUrls entry at the carousel's current position,
            // so it is the image visible at the moment of the tap, even if the user swipes while
            // the dialog is open.
            Bitmap bitmap = activity.decodeBase64(activity.imageUrls[activity.carousel.getCurrentItem()]);
            InputMethodManager imm = (InputMethodManager) activity.activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Set up the input
            final EditText input = new EditText(activity.activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(80, 0, 80, 0);
            input.setLayoutParams(params);
            input.setHint(activity.getString(R.string.menu_community_post_hint)) ;
            input.setSingleLine();

            String title = activity.getString(R.string.menu_community_post);
            builder.setTitle(title);
            String message = activity.getString(R.string.menu_community_post_message);
            builder.setMessage(message);

            builder.setView(input,60,0,60,0);

// Set up the buttons
            builder.setPositiveButton(activity.getString(R.string.btn_ok), new CommunityPostConfirmListener(activity, bitmap, input));
            builder.setNegativeButton(activity.getString(R.string.btn_cancel), new CommunityPostCancelListener(activity));
            builder.setCancelable(false);
            builder.show();

            input.setFocusable(true);
            input.requestFocus();
            // CommunityPostFocusRunnable runs 200 ms later on the input's message queue, after the
            // dialog has had time to appear.
            input.postDelayed(new CommunityPostFocusRunnable(activity, input), 200);
        }

    }
