/*
 * Halves a nullable double into one-decimal text in the default locale; null gives "0".
 */
package app.device

fun Double?.formatHalved(): String {
    if (this == null) return "0"
    return String.format("%.1f", this / 2)
}
