/*
 * Holds two fixed integer literals, with no instance constructor declared.
 */
package com.pelnoren.app.module;

public final class LayoutRes {
    public static final int layoutMain = 2131492918;
    public static final int layoutDialog = 2131492919;
}
