package components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p6.c_2;
import p6.d_2;

@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    private static d_2 containerWith(final Context context) {
        return new d_2() {
            @Override
            public <T> T a(Class<T> type) {
                return type == Context.class ? type.cast(context) : null;
            }
        };
    }

    @Test
    public void componentsGiveTheLibraryVersion() {
        c_2<?> fixed = ComponentFactory.create("fire-core", "20.4.2");
        ContentHandler version = (ContentHandler) fixed.create(containerWith(null));
        assertEquals("fire-core", version.getLibraryName());
        assertEquals("20.4.2", version.getVersion());

        c_2<?> resolved = ComponentFactory.createWithContext("android-target-sdk",
                context -> String.valueOf(context.getApplicationInfo().targetSdkVersion));
        Context context = RuntimeEnvironment.getApplication();
        ContentHandler target = (ContentHandler) resolved.create(containerWith(context));
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), target.getVersion());
        assertThrows(IllegalStateException.class, () -> resolved.create(containerWith(null)));
    }
}
