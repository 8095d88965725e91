/*
 * Immutable pair of a library name and its version, exposed through LibraryVersion.
 */
package components;

// A library name with its version.
public final class ComponentValues implements LibraryVersion {
    public final String libraryName;
    public final String version;

    public ComponentValues(String libraryName, String version) {
        // Both values are required: a null name or version throws NullPointerException at
        // construction, naming the field, so the getters never return null.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    public String getVersion() {
        return version;
    }
}
