// Stand-in for EasyPermissions (obfuscated pub.devrel.easypermissions.a_2).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** PermissionCallbacks. */
    public interface a_3 {
        /** Some permissions were denied. */
        void h(int requestCode, List<String> perms);

        /** Some permissions were granted. */
        void k(int requestCode, List<String> perms);
    }

    /** hasPermissions: true when every permission is granted. */
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** requestPermissions: asks the system for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void c(Activity host, String rationale, int requestCode, String... perms) {
        host.requestPermissions(perms, requestCode);
    }

    /** onRequestPermissionsResult: hands the granted and the denied permissions to each receiver's callbacks. */
    public static void b(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof a_3) {
                if (!granted.isEmpty()) {
                    ((a_3) receiver).k(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((a_3) receiver).h(requestCode, denied);
                }
            }
        }
    }
}
