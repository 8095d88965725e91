// Stand-in for Firebase components' Dependency: interface, type (1 = required), injection.
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;
    public final int type;
    public final int injection;

    /**
     * Public constructor here; Firebase's is private, reached through factories such as
     * required().
     */
    public Dependency(Class<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) o;
        return anInterface == other.anInterface && type == other.type && injection == other.injection;
    }

    @Override
    public int hashCode() {
        return (anInterface.hashCode() * 31 + type) * 31 + injection;
    }
}
