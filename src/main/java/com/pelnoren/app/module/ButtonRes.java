package com.pelnoren.app.module;

public final class ButtonRes {
    public ButtonRes() {}

    public static final int buttonPrimary = 2131230830;
}
