// Stand-in for Firebase Auth's FirebaseUser (obfuscated m6.p_2).
package m6;

import android.net.Uri;

public class p_2 {
    private final String uid;
    private final String email;
    private final Uri photoUrl;

    public p_2(String uid, String email, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** getEmail(). */
    public String E() {
        return email;
    }

    /** getUid(). */
    public String J() {
        return uid;
    }

    /** getPhotoUrl(). */
    public Uri G() {
        return photoUrl;
    }
}
