/*
 * Kept at runtime so path and title can be read by reflection; both default to empty.
 */
package route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path() default "";

    String title() default "";
}
