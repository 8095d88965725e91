package components;

// A library's name and version, as a component provides it.
public interface LibraryVersion {
    String getLibraryName();

    String getVersion();
}
