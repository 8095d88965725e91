// Stand-in for Play services' Feature (an API feature name with its version).
package com.google.android.gms.common;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
