package components;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.FixedValueFactory;

public class ComponentFactory {
    public interface VersionExtractor<T> {
        String extract(T context);
    }

    /**
     * The version is captured in ComponentValues when the component is built.
     */
    public static Component<?> create(String libraryName, String version) {
        ComponentValues values = new ComponentValues(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new FixedValueFactory(values);
        return builder.build();
    }

    /**
     * Here the version is not fixed at build time; it is left to versionExtractor, which is given
     * a Context.
     */
    public static Component<?> createWithContext(String libraryName, VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new ContextVersionFactory(libraryName, versionExtractor);
        return builder.build();
    }
}
