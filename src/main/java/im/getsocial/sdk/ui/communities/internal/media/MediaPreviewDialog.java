/*
 * Shows an activity's image in a dialog; tapping the image dismisses the dialog and hands the
 * activity to the actions. setActivity and setActivityActions are meant to be called before the
 * dialog is shown, and refresh reloads the image after a newer copy of the activity is set.
 */
package im.getsocial.sdk.ui.communities.internal.media;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ImageView;

import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.ui.communities.common.ActivityListContract.ActivityActionsView.ActivityActions;
import im.getsocial.sdk.ui.communities.internal.ActivitiesAdapter;
import im.getsocial.sdk.ui.internal.utils.ImageLoader;

/**
 * An activity's image on its own; tapping it opens the activity.
 */
public class MediaPreviewDialog extends DialogFragment {
    private GetSocialActivity activity;
    private ActivityActions actions;
    private ImageView image;

    public void setActivity(GetSocialActivity activity) {
        this.activity = activity;
    }

    public void setActivityActions(ActivityActions actions) {
        this.actions = actions;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        image = new ImageView(getActivity());
        image.setAdjustViewBounds(true);
        image.setOnClickListener(view -> {
            dismiss();
            actions.onActivityClicked(activity);
        });
        // Loads the image of the activity set so far, because refresh calls made before this point
        // found no view and did nothing.
        refresh();
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(image);
        return dialog;
    }

    public void refresh() {
        // Before onCreateDialog the view is null, so the call is dropped and the image is loaded
        // when the dialog is created.
        if (image != null) {
            ImageLoader.load(image, ActivitiesAdapter.imageOf(activity));
        }
    }

    /**
     * False before the dialog exists and after it is hidden or dismissed.
     */
    public boolean isShown() {
        return getDialog() != null && getDialog().isShowing();
    }
}
