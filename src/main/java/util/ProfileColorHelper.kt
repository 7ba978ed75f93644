/*
 * Picks one of six fixed hex colour strings at random on each call.
 */
package util

/** Colours that new profiles are given, one picked at random. */
object ProfileColorHelper {
    private val colors = listOf("#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1")

    fun random(): String = colors.random()
}
