package components;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

// Component factory that asks its resolver for the version, given the container's Context.
public final class InputContentRequest implements com.google.firebase.components.ComponentFactory<Object> {
    public final String id;
    public final ComponentFactory.NameResolver<Context> nameResolver;

    public InputContentRequest(String id, ComponentFactory.NameResolver<Context> nameResolver) {
        this.id = id;
        this.nameResolver = nameResolver;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ComponentValues(id, nameResolver.resolveName(container.get(Context.class)));
    }
}
