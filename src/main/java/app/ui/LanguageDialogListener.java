/*
 * On OK, saves the checked language name and index, applies the name with setLanguage, then after
 * one second starts a fresh NewHome and finishes the current one.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import in.pelrivan.aisketch.NewHome;

public class LanguageDialogListener implements DialogInterface.OnClickListener {
    public final NewHome home;
    public final String[] languages;

    public LanguageDialogListener(NewHome home, String[] languages) {
        this.home = home;
        this.languages = languages;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AlertDialog d = (AlertDialog) dialogInterface;
        // The dialog preselects the saved index; with no row checked this is -1 and the array
        // reads below would throw.
        int selPos = d.getListView().getCheckedItemPosition();

        // commit writes synchronously, so both values are stored before the restart.
        home.preferences.edit().putString("LanguageName", languages[selPos]).commit();
        home.preferences.edit().putInt("Language", selPos).commit();

        home.preferences.edit().commit();
        home.setLanguage(languages[selPos]);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(home.activity, NewHome.class);
                home.startActivity(intent);
                home.finish();
            }
        }, 1000);
    }
}
