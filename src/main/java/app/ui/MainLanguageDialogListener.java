/*
 * Saves the language chosen in a single-choice dialog to preferences and then restarts
 * MainActivity so it is built again with that choice.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import in.pelrivan.aisketch.MainActivity;

public class MainLanguageDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final String[] languageNames;

    public MainLanguageDialogListener(MainActivity activity, String[] languageNames) {
        this.activity = activity;
        this.languageNames = languageNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        int currentLanguageCode;
        // The checked position is stored as the language code and also indexes languageNames, so
        // the dialog's rows and that array must share order.
        currentLanguageCode = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        activity.preferences.edit().putString("LanguageName",languageNames[currentLanguageCode]).commit();
        activity.preferences.edit().putInt("Language",currentLanguageCode).commit();
        activity.preferences.edit().apply();

        // A new MainActivity is started before this one finishes, so the screen is rebuilt from
        // the preferences just written.
        Intent intent = new Intent(activity.activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
