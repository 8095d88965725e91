// Stand-in for Google sign-in's GoogleSignInOptionsExtensionParcelable (obfuscated o3.a_2).
package o3;

public class a_2 {
    /** The extension type, the key under which GoogleSignInOptions.G files it. */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
