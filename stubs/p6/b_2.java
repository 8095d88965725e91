// Stand-in for Firebase components' factory lambda that returns a fixed value (obfuscated p6.b).
package p6;

public final class b_2 implements f_2<Object> {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a(d_2 container) {
        return value;
    }
}
