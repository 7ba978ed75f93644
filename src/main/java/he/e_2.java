package he;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ze.b0_2;
import ze.f0_2;
import ze.h0_2;
import ze.s_2;

/**
 * Type-use qualifier that applies to primitive and string literals and to all eight primitive
 * kinds.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2({s_2.PRIMITIVE, s_2.STRING})
@ze.e_2(typeKinds = {
        h0_2.BOOLEAN,
        h0_2.BYTE,
        h0_2.CHAR,
        h0_2.DOUBLE,
        h0_2.FLOAT,
        h0_2.INT,
        h0_2.LONG,
        h0_2.SHORT
})
@f0_2(h_2.class)
public @interface e_2 {
}
