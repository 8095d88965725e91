package components;

// A library name with its version.
public final class ComponentValues implements ContentHandler {
    public final String id;
    public final String name;

    public ComponentValues(String id, String name) {
        if (id == null) {
            throw new NullPointerException("Null libraryName");
        }
        if (name == null) {
            throw new NullPointerException("Null version");
        }
        this.id = id;
        this.name = name;
    }

    @Override
    public String getLibraryName() {
        return id;
    }

    @Override
    public String getVersion() {
        return name;
    }
}
