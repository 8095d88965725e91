// Stand-in for Firebase components' ComponentContainer: hands out instances by interface.
package p6;

public interface d_2 {
    <T> T a(Class<T> anInterface);
}
