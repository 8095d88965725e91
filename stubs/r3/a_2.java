// Stand-in for Play services' ApiException (obfuscated r3.a_2).
package r3;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
