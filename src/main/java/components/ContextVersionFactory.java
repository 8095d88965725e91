/*
 * Builds a ComponentValues from a fixed library name and a version the extractor derives from the
 * container's Context. The Firebase interface is named in full because this package has its own
 * ComponentFactory, whose VersionExtractor the field uses.
 */
package components;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

// Component factory that asks its extractor for the version, given the container's Context.
public final class ContextVersionFactory implements com.google.firebase.components.ComponentFactory<Object> {
    public final String libraryName;
    public final ComponentFactory.VersionExtractor<Context> versionExtractor;

    public ContextVersionFactory(String libraryName, ComponentFactory.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public Object create(ComponentContainer container) {
        // A null version from the extractor makes ComponentValues throw NullPointerException here.
        return new ComponentValues(libraryName, versionExtractor.extract(container.get(Context.class)));
    }
}
