// Stand-in for Material's MaterialAlertDialogBuilder (obfuscated i5.b_2).
package i5;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class b_2 extends AlertDialog.Builder {

    public b_2(Context context) {
        super(context);
    }
}
