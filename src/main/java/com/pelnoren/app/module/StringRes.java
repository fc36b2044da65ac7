package com.pelnoren.app.module;

public final class StringRes {
    public static final int stringPrimary = 2131755101;
}
