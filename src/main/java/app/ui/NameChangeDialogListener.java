/*
 * Sets the GetSocial display name on the home screen from a text field when the dialog's confirm
 * button is pressed. A progress dialog stays up while the update is in flight. It is dismissed on
 * success or on failure, and each outcome shows its own toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.UserUpdate;

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

public class NameChangeDialogListener implements DialogInterface.OnClickListener {

    public final NewHome home;
    public final EditText nameField;

    public NameChangeDialogListener(NewHome home, EditText nameField) {
        this.home = home;
        this.nameField = nameField;
    }

    // Updates the community display name to the entered text
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Outside taps are blocked on this dialog, so it remains until a callback below dismisses
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(home.activity);
        progressDialog.setMessage(home.getString(R.string.menu_updating));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        UserUpdate userUpdate = new UserUpdate()
                .updateDisplayName(nameField.getText().toString());
        // Read at click time so the update hits the GetSocial user that is current now, for
        // example after a conflict switch.
        home.getSocialUser = GetSocial.getCurrentUser();
        home.getSocialUser.updateDetails(userUpdate, new CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(home.activity, home.getString(R.string.menu_community_name_set_success), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure(GetSocialError error) {
                        // Process error here
                        Log.e("ERROR", error.getMessage());
                        // The failure toast pairs with the log so the user sees that the name was
                        // not changed.
                        Toast.makeText(home.activity, home.getString(R.string.menu_community_name_set_failure), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                }
        );
    }

}
