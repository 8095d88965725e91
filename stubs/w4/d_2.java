// Stand-in for Play services Tasks' OnCompleteListener (obfuscated w4.d_2).
package w4;

public interface d_2<T> {
    /** onComplete(task). */
    void c(i_2<T> task);
}
