package he;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ze.f0_2;
import ze.q_2;

/**
 * Type-use qualifier with an empty f0_2 list, so it names no other qualifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@ze.h_2
@q_2
public @interface h_2 {
}
