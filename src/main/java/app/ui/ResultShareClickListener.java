/*
 * Button handler that decodes the carousel's current image from its Base64 entry in imageUrls and
 * hands the resulting bitmap to the activity's shareImage.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import in.pelrivan.aisketch.ResultActivity;

/**
 * Shares the currently displayed generated painting image.
 */
public class ResultShareClickListener implements View.OnClickListener {
        public final ResultActivity activity;
        public ResultShareClickListener(ResultActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View view) {
            Bitmap bitmap = activity.decodeBase64(activity.imageUrls[activity.carousel.getCurrentItem()]);
            activity.shareImage(bitmap);
        }

    }
