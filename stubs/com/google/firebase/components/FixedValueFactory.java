// Stand-in for Firebase components' factory lambda that returns a fixed value.
package com.google.firebase.components;

public final class FixedValueFactory implements ComponentFactory<Object> {
    public final Object value;

    public FixedValueFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
