// Stand-in for Firebase components' ComponentContainer: hands out instances by interface.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);
}
