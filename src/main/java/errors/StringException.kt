/*
 * Defines a Throwable that carries only a message string, with no cause.
 */
package errors

class StringException(s: String) : Throwable(s) {

}
