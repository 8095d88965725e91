package components;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.FixedValueFactory;

public class ComponentFactory {
    public interface NameResolver<T> {
        String resolveName(T context);
    }

    /**
     * The name is captured in ComponentValues when the component is built.
     */
    public static Component<?> create(String id, String name) {
        ComponentValues values = new ComponentValues(id, name);
        Component.Builder builder = Component.builder(ContentHandler.class);
        builder.type = 1;
        builder.factory = new FixedValueFactory(values);
        return builder.build();
    }

    /**
     * Here the name is not fixed at build time; it is left to nameResolver, which is given a
     * Context.
     */
    public static Component<?> createWithContext(String id, NameResolver<Context> nameResolver) {
        Component.Builder builder = Component.builder(ContentHandler.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new InputContentRequest(id, nameResolver);
        return builder.build();
    }
}
