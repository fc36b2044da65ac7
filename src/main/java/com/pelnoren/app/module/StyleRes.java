/*
 * Holds one fixed integer literal constant.
 */
package com.pelnoren.app.module;

public final class StyleRes {
    public static final int themeDialog = 2131821359;
}
