// Stand-in for Firebase components' ComponentFactory: makes a component's instance from the container.
package p6;

public interface f_2<T> {
    T a(d_2 container);
}
