// Stand-in for Firebase components' Component, with its Builder.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    public final Set<Class<? super T>> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int type;
    public final ComponentFactory<T> factory;

    Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, int type, ComponentFactory<T> factory) {
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<T>(anInterface);
    }

    // Makes the component's instance, checking first that the container offers every required dependency.
    public T create(ComponentContainer container) {
        for (Dependency dependency : dependencies) {
            // Required dependencies (type 1) are checked only when the instance is made;
            // Firebase's runtime rejects a missing one at registration instead.
            if (dependency.type == 1 && container.get(dependency.anInterface) == null) {
                throw new IllegalStateException("Missing required dependency " + dependency.anInterface.getName());
            }
        }
        return factory.create(container);
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> providedInterfaces = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        public int type;
        public ComponentFactory<T> factory;

        Builder(Class<T> anInterface) {
            providedInterfaces.add(anInterface);
        }

        public Builder<T> add(Dependency dependency) {
            if (providedInterfaces.contains(dependency.anInterface)) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<T>(new HashSet<>(providedInterfaces), new HashSet<>(dependencies), type, factory);
        }
    }
}
