/*
 * Holds two fixed integer constants that no code here reads.
 */
package com.pelnoren.app.module;

public final class DialogRes {
    public DialogRes() {}

    public static final int layoutConfirm = 2131099731;
    public static final int layoutCancel = 2131099781;
}
