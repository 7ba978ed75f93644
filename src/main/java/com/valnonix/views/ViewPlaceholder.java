/*
 * Declares an empty final class that has no fields or methods.
 */
package com.valnonix.views;

public final class ViewPlaceholder {
}
