// Stand-in for EasyPermissions.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks {
        /** Some permissions were denied. */
        void onPermissionsDenied(int requestCode, List<String> perms);

        /** Some permissions were granted. */
        void onPermissionsGranted(int requestCode, List<String> perms);
    }

    /** True when every permission is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the system for the permissions; the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        // Ignores the rationale and always asks the system; EasyPermissions may show its rationale
        // dialog first.
        host.requestPermissions(perms, requestCode);
    }

    /** Hands the granted and the denied permissions to each receiver's callbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // EasyPermissions also runs the receivers' @AfterPermissionGranted methods for this
        // request code once every permission is granted; this stub does not.
        for (Object receiver : receivers) {
            if (receiver instanceof EasyPermissions.PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((EasyPermissions.PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((EasyPermissions.PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }
}
