package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Callback for the sketch API response.
 *
 * On success: dismisses progress dialog, decodes the Base64 image and shows it.
 * On an empty response: shows a toast suggesting server maintenance.
 * On failure: shows a toast asking to check the internet connection.
 */
public class SketchResponseCallback implements Callback<ArrayList<String>> {
        public final MainActivity activity;
        public final ProgressDialog progressDialog;
        public SketchResponseCallback(MainActivity activity, ProgressDialog progressDialog) {
            this.activity = activity;
            this.progressDialog = progressDialog;
        }

        @Override
        public void onResponse(Call<ArrayList<String>> call, Response<ArrayList<String>> response) {
            try {
                ArrayList<String> responseURL = response.body;
                Log.e("RESPONSE", String.valueOf(responseURL));
                // Dismissed before any check, so each later return or exception still leaves the
                // dialog closed.
                progressDialog.dismiss();
                if (responseURL == null) {
                    Toast.makeText(activity.activity, activity.getString(R.string.dialog_server_maintenance), Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the first string is used. An empty list counts as no answer.
                if (responseURL.isEmpty() || responseURL.get(0) == null) {
                    Toast.makeText(activity.activity, activity.getString(R.string.dialog_server_maintenance), Toast.LENGTH_LONG).show();
                    return;
                }
                byte[] decodedString = Base64.decode(responseURL.get(0), Base64.DEFAULT);
                // Bytes that are not an image give a null bitmap, which is still passed to
                // showSketch.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                activity.showSketch(bitmap);
            } catch (Exception e) {
                Toast.makeText(activity.activity, activity.getString(R.string.dialog_server_maintenance), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<String>> call, Throwable t) {
            try {
                // The application context is used for this toast, while onResponse() uses the activity.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.dialog_check_internet),
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
