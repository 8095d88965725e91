/*
 * Dispatches each toolbar click by item id on the held NewHome; most branches build an AlertDialog
 * whose buttons get small listener objects carrying the activity, and the sign-in branch starts an
 * activity for a result. Every id, matched or not, returns true.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.NewHome;
import in.pelrivan.aisketch.R;

import java.util.Collections;

/**
 * Runs the home toolbar's menu: community feed, sign-in, remove ads, display name, language,
 * logout and info.
 */
public class HomeToolbarListener implements Toolbar.OnMenuItemClickListener {
    public final in.pelrivan.aisketch.NewHome home;

    public HomeToolbarListener(NewHome home) {
        this.home = home;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.community) {
            // The listener is registered before init is called, so it is in place when
            // initialization finishes.
            GetSocial.addOnInitializeListener(new GetSocialLoginTask(home, true));
            GetSocial.init("YOUR_GETSOCIAL_APP_ID");
        } else if (id == R.id.email) {
            // Sign-in starts only when no user is set; the result returns to NewHome's
            // onActivityResult under home.requestCode.
            if (home.user == null) {
                home.startActivityForResult(home.googleSignInClient.getSignInIntent(), home.requestCode);
            }
        } else if (id == R.id.removeAd) {
            e2.j_2 params = new e2.j_2();
            params.a = "inapp";
            params.b = Collections.singletonList("remove_ad");
            home.billingClient.e(params, new SkuDetailsListener(home));
        } else if (id == R.id.name) {
            EditText nameField = new EditText(home);
            new AlertDialog.Builder(home).setTitle(R.string.menu_name).setView(nameField)
                    .setPositiveButton(R.string.btn_ok, new NameChangeDialogListener(home, nameField))
                    .setNegativeButton(R.string.btn_cancel, new HomeDismissDialogListener(home)).show();
            // Focus first, then a 200 ms delay, so the keyboard request runs after show() has put
            // the dialog and field on screen.
            nameField.requestFocus();
            nameField.postDelayed(new HomeShowKeyboardTask(home, nameField), 200);
        } else if (id == R.id.language) {
            String[] languages = home.getResources().getStringArray(R.array.languages);
            // Preselects the saved index, 0 if none; the null listener means a tap only checks a
            // row, and LanguageDialogListener reads the checked row on OK.
            new AlertDialog.Builder(home).setTitle(R.string.menu_language)
                    .setSingleChoiceItems(languages, home.preferences.getInt("Language", 0), null)
                    .setPositiveButton(R.string.btn_ok, new LanguageDialogListener(home, languages)).show();
        } else if (id == R.id.logout) {
            new AlertDialog.Builder(home).setTitle(R.string.menu_logout)
                    .setPositiveButton(R.string.btn_ok, new CommunityLogoutListener(home))
                    .setNegativeButton(R.string.btn_cancel, new HomeDismissDialogListener(home)).show();
        } else if (id == R.id.info) {
            new AlertDialog.Builder(home).setTitle(R.string.app_name).setMessage(home.versionName)
                    .setPositiveButton(R.string.btn_ok, new InfoDismissDialogListener(this)).show();
        }
        return true;
    }
}
