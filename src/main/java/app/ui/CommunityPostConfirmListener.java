/*
 * Runs when OK is pressed in the caption dialog. It checks that GetSocial is initialized and has a
 * current user with an id, and otherwise shows a login toast. When a user is present, it builds an
 * activity holding the bitmap as an image attachment plus the caption, shows a progress dialog and
 * posts the activity asynchronously. ResultPostSuccessCallback and ResultPostFailureCallback
 * receive the same progress dialog, and each dismisses it when the post ends.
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

import in.pelrivan.aisketch.R;
import in.pelrivan.aisketch.ResultActivity;

/**
 * Confirms and executes the GetSocial community post operation.
 *
 * Validates login state chain: isInitialized → getCurrentUser → getId.
 * If logged in: creates an ActivityContent with image attachment + text,
 * and posts to the "ai_sketch" topic. Shows a progress dialog during posting.
 */
public class CommunityPostConfirmListener implements DialogInterface.OnClickListener {
        public final ResultActivity activity;
        public final Bitmap bitmap;
        public final EditText text;
        public CommunityPostConfirmListener(ResultActivity activity, Bitmap bitmap, EditText text) {
            this.activity = activity;
            this.bitmap = bitmap;
            this.text = text;
        }
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // The caption is read from the dialog's EditText at click time, and an empty caption
            // is passed on as it is.
            String caption = text.getText().toString();
            // The three nested checks run in order. getCurrentUser() is checked for null before
            // getId() is called on it, and each failing step shows the same toast and posts
            // nothing.
            if(!GetSocial.isInitialized()) {

                Toast.makeText(activity.activity, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
            } else {
                if(GetSocial.getCurrentUser() == null) {
                    Toast.makeText(activity.activity, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
                } else {
                    if(GetSocial.getCurrentUser().getId() == null) {
                        Toast.makeText(activity.activity, "Please login to post your painting to the community", Toast.LENGTH_SHORT).show();
                    } else {
                        new CommunityPostListener(activity);
                        new ActivityContent();
                        final ActivityContent activityContent = ActivityContent.createWithAttachment(MediaAttachment.image(bitmap)).withText(caption);
                        // Posts to "ai_sketch", but ResultPostSuccessCallback then shows every topic.
                        final PostActivityTarget target = PostActivityTarget.topic("ai_sketch");
                        final ProgressDialog progressDialog = new ProgressDialog(activity.activity);
                        progressDialog.setMessage(activity.getString(R.string.menu_community_post_progress)) ;
                        // Outside taps don't close the dialog; the post callbacks dismiss it when
                        // the request ends.
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // The call returns at once, and the outcome arrives through the success or
                        // failure callback.
                        Communities.postActivity(activityContent,
                                target,
                                new ResultPostSuccessCallback(activity, progressDialog),
                                new ResultPostFailureCallback(activity, progressDialog));
                    }
                }
            }
        }
    }
