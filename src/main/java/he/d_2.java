package he;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ze.p_2;

/**
 * Kept at runtime and limited to methods; it carries the meta-annotation p_2.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@p_2
public @interface d_2 {
}
