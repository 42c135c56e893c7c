/*
 * Marker annotation for types or methods, retained at runtime so reflection can read it.
 */
package top.allerio.cas.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD}
)
public @interface IgnoreCasLogin {
}
