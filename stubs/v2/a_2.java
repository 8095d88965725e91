// Stand-in for Mobile Ads' AdError (obfuscated v2.a_2).
package v2;

public class a_2 {
    /** Code. */
    public final int a;
    /** Message. */
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
