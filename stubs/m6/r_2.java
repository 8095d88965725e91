// Stand-in for Firebase Auth's GoogleAuthCredential (obfuscated m6.r_2).
package m6;

public class r_2 {
    public final String idToken;
    public final String accessToken;

    public r_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
