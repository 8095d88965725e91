// Stand-in for EasyPermissions' AfterPermissionGranted annotation (obfuscated ia.a_2).
package ia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    /** The request code. */
    int value();
}
