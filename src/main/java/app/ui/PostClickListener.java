/*
 * Dialog button handler that posts the painting to the community feed. It reads the caption when
 * clicked, then checks in turn that GetSocial is initialized, that a current user exists and that
 * the user has an id. If any check fails it shows the same login toast. When all pass, it builds
 * an image-with-text activity for the ai_sketch topic, shows a progress dialog and posts. The
 * success and failure callbacks each dismiss that dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.media.MediaAttachment;

import in.pelrivan.aisketch.MainActivity;
import in.pelrivan.aisketch.R;

import java.util.Objects;

public class PostClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Bitmap bitmap;
    public final EditText textInput;

    public PostClickListener(MainActivity mainActivity, Bitmap createBitmap, EditText input) {
        this.activity = mainActivity;
        this.bitmap = createBitmap;
        this.textInput = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = activity;
        Bitmap bitmap = this.bitmap;
        String text = this.textInput.getText().toString();
        // A null activity throws here, before any toast or dialog appears.
        Objects.requireNonNull(mainActivity);
        if (!GetSocial.isInitialized()) {
            Toast.makeText(mainActivity.context, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
        } else if (GetSocial.getCurrentUser() == null) {
            Toast.makeText(mainActivity.context, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
        } else if (GetSocial.getCurrentUser().getId() == null) {
            Toast.makeText(mainActivity.context, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
        } else {
            new UserMetadataMap(mainActivity);
            ActivityContent withText = new ActivityContent().createWithAttachment(MediaAttachment.image(bitmap)).withText(text);
            PostActivityTarget postActivityTargetTopic = PostActivityTarget.topic("ai_sketch");
            ProgressDialog progressDialog = new ProgressDialog(mainActivity.context);
            progressDialog.setMessage(mainActivity.getString(R.string.menu_community_post_progress));
            // Outside touches can't close the progress dialog. It stays up until one of the
            // callbacks dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            Communities.postActivity(withText, postActivityTargetTopic, new PostSuccessCallback(mainActivity, progressDialog), new PostFailureCallback(mainActivity, progressDialog));
        }
    }
}
