/*
 * Sends the current canvas to the sketch service. It shows a non-cancelable progress dialog, turns
 * the canvas bitmap into a PNG data URI and posts a JSON body with a random name, the image and
 * the style. The call runs asynchronously through ApiClient, and SketchResponseCallback receives
 * the same progress dialog so it can dismiss it when the response or failure arrives.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.io.ByteArrayOutputStream;

import com.google.gson.JsonObject;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Captures the current canvas drawing, encodes it as Base64 PNG, and sends it
 * to the backend along with the user-selected style index.
 * Shows a progress dialog during the network call.
 */
public class SketchUploadClickListener implements View.OnClickListener {
        public final MainActivity activity;
        public SketchUploadClickListener(MainActivity activity) { this.activity = activity; }

        @Override
        public void onClick(View v) {
            // A set uploadBusy flag is cleared, and the upload proceeds either way.
            if (activity.uploadBusy) {
                activity.uploadBusy = false;
            }
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.dialog_doing_magic));
            progressDialog.setCancelable(false);
            progressDialog.show();

            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
            bitmap = activity.drawingView.getBitmap();

            StringBuilder dataUri = new StringBuilder("data:image/png;base64,");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 has no effect on lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] b = baos.toByteArray();
            // Base64.DEFAULT wraps lines with newlines, which the URL encoding below turns into
            // %0A along with escapes for +, / and =.
            String base64Encoded = Base64.encodeToString(b, Base64.DEFAULT);
            try {
                // Only the Base64 payload is URL-encoded, not the data URI prefix
                base64Encoded = URLEncoder.encode(base64Encoded, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String image = dataUri.append(base64Encoded).toString();
            JsonObject parameters = new JsonObject();
            activity.randomString(8);
            parameters.addProperty("name", activity.randomString(8));
            parameters.addProperty("image", image);
            // Index 11 is sent as the string "random", and any other index is sent as its decimal
            // text, so 3 becomes "3".
            if (activity.styleIndex == 11) {
                parameters.addProperty("style", "random");
            } else {
                parameters.addProperty("style", activity.styleIndex + "");
            }
            Log.e("Style", activity.styleIndex + "");
            ApiClient.getInstance().service.generate(parameters).enqueue(new SketchResponseCallback(activity, progressDialog));
        }

    }
