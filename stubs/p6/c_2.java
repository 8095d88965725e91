// Stand-in for Firebase components' Component (obfuscated p6.c), with its Builder (p6.c.b).
package p6;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2<T> {
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<n_2> dependencies;
    public final int type;
    public final f_2<T> factory;

    c_2(Set<Class<? super T>> providedInterfaces, Set<n_2> dependencies, int type, f_2<T> factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static <T> b_2<T> a(Class<T> anInterface) {
        return new b_2<T>(anInterface);
    }

    // Makes the component's instance, checking first that the container offers every required dependency.
    public T create(d_2 container) {
        for (n_2 dependency : dependencies) {
            if (dependency.b == 1 && container.a(dependency.a) == null) {
                throw new IllegalStateException("Missing required dependency " + dependency.a.getName());
            }
        }
        return factory.a(container);
    }

    public static final class b_2<T> {
        private final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        private final Set<n_2> dependencies = new HashSet<>();
        public int d;
        public f_2<T> e;

        b_2(Class<T> anInterface) {
            providedInterfaces.add(anInterface);
        }

        public b_2<T> a(n_2 dependency) {
            if (providedInterfaces.contains(dependency.a)) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public c_2<T> b() {
            if (e == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new c_2<T>(new HashSet<>(providedInterfaces), new HashSet<>(dependencies), d, e);
        }
    }
}
