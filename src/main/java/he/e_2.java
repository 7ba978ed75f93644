/*
 * Checker Framework type qualifier for type uses and type parameters, placed directly below h_2 in
 * its qualifier hierarchy.
 */
package he;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.LiteralKind;

/**
 * Primitive and string literals, and uses of all eight primitive types, get this qualifier by
 * default without being annotated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierForLiterals({LiteralKind.PRIMITIVE, LiteralKind.STRING})
@org.checkerframework.framework.qual.DefaultFor(typeKinds = {
        TypeKind.BOOLEAN,
        TypeKind.BYTE,
        TypeKind.CHAR,
        TypeKind.DOUBLE,
        TypeKind.FLOAT,
        TypeKind.INT,
        TypeKind.LONG,
        TypeKind.SHORT
})
@SubtypeOf(h_2.class)
public @interface e_2 {
}
