package im.getsocial.sdk.internal.api.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that {@link Injector#inject(Object)} fills with the SDK's instance of its type, or
 * the constructor the injector makes an instance with, passing the SDK's instances of its
 * parameter types.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Inject {
}
