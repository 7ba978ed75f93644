package he;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ze.f0_2;
import ze.i0_2;

/**
 * Type-use qualifier that is the lower-bound default and names e_2 in its f0_2 meta-annotation.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ze.e_2(i0_2.LOWER_BOUND)
@f0_2(e_2.class)
public @interface f_2 {
}
