/*
 * Declares an empty final class that has no fields or methods.
 */
package com.valnonix.login.fragments;

public final class LoginFragmentPlaceholder {
}
