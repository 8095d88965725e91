// Stand-in for Retrofit's @POST, under the readable name the code uses (http.PostTo).
package http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PostTo {
    /** Path relative to the base URL. */
    String value();
}
