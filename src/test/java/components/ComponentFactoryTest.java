/*
 * Checks both ComponentFactory entry points. One builds a component with a fixed library name and
 * version. The other computes the version from the Context fetched from the container when the
 * component is created. The container stub serves only Context, so passing it a null Context makes
 * the computed component fail.
 */
package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private static ComponentContainer containerWith(final Context context) {
        return new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // Any type other than Context yields null, so only Context lookups can return a
                // value.
                return type == Context.class ? type.cast(context) : null;
            }
        };
    }

    @Test
    public void componentsGiveTheLibraryVersion() {
        Component<?> fixed = ComponentFactory.create("fire-core", "20.4.2");
        LibraryVersion version = (LibraryVersion) fixed.create(containerWith(null));
        assertEquals("fire-core", version.getLibraryName());
        assertEquals("20.4.2", version.getVersion());

        Component<?> resolved = ComponentFactory.createWithContext("android-target-sdk",
                context -> String.valueOf(context.getApplicationInfo().targetSdkVersion));
        Context context = RuntimeEnvironment.getApplication();
        LibraryVersion target = (LibraryVersion) resolved.create(containerWith(context));
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), target.getVersion());
        // With no Context in the container, creating the context-based component throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> resolved.create(containerWith(null)));
    }
}
