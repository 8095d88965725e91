// Stand-in for Retrofit's Call (obfuscated ka.b_2).
package ka;

public interface b_2<T> {
    /** enqueue: sends the request and reports to the callback. */
    void m(d_2<T> callback);
}
