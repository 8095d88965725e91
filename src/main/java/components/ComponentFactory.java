package components;

import android.content.Context;

import p6.c_2;
import p6.n_2;

public class ComponentFactory {
    public interface NameResolver<T> {
        String resolveName(T context);
    }

    /**
     * The name is captured in ComponentValues when the component is built.
     */
    public static c_2<?> create(String id, String name) {
        ComponentValues values = new ComponentValues(id, name);
        c_2.b_2 builder = c_2.a(ContentHandler.class);
        builder.d = 1;
        builder.e = new p6.b_2(values);
        return builder.b();
    }

    /**
     * Here the name is not fixed at build time; it is left to nameResolver, which is given a
     * Context.
     */
    public static c_2<?> createWithContext(String id, NameResolver<Context> nameResolver) {
        c_2.b_2 builder = c_2.a(ContentHandler.class);
        builder.d = 1;
        builder.a(new n_2(Context.class, 1, 0));
        builder.e = new InputContentRequest(id, nameResolver);
        return builder.b();
    }
}
