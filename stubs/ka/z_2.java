// Stand-in for Retrofit's Response (obfuscated ka.z_2).
package ka;

public final class z_2<T> {
    /** Parsed body. */
    public final T b;

    public z_2(T body) {
        b = body;
    }
}
