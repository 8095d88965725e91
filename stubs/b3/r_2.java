// Stand-in for Kotlin's Intrinsics (obfuscated b3.r_2): the null check on parameters.
package b3;

public final class r_2 {
    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
