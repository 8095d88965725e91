// Stand-in for Firebase components' Dependency (obfuscated p6.n): interface, type (1 = required), injection.
package p6;

public final class n_2 {
    public final Class<?> a;
    public final int b;
    public final int c;

    public n_2(Class<?> anInterface, int type, int injection) {
        this.a = anInterface;
        this.b = type;
        this.c = injection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof n_2)) {
            return false;
        }
        n_2 other = (n_2) o;
        return a == other.a && b == other.b && c == other.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b) * 31 + c;
    }
}
