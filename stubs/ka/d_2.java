// Stand-in for Retrofit's Callback (obfuscated ka.d_2).
package ka;

public interface d_2<T> {
    /** onResponse */
    void a(b_2<T> call, z_2<T> response);

    /** onFailure */
    void b(b_2<T> call, Throwable t);
}
