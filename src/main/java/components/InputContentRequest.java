package components;

import android.content.Context;

import p6.d_2;
import p6.f_2;

// Component factory that asks its resolver for the version, given the container's Context.
public final class InputContentRequest implements f_2<Object> {
    public final String id;
    public final ComponentFactory.NameResolver<Context> nameResolver;

    public InputContentRequest(String id, ComponentFactory.NameResolver<Context> nameResolver) {
        this.id = id;
        this.nameResolver = nameResolver;
    }

    @Override
    public Object a(d_2 container) {
        return new ComponentValues(id, nameResolver.resolveName(container.a(Context.class)));
    }
}
