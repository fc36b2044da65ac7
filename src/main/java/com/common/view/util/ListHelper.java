package com.common.view.util;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;

/** What a list does as the user scrolls it: the soft keyboard gets out of the way. */
public final class ListHelper {

    public static void handleScroll(RecyclerView list) {
        KeyboardUtils.hideSoftInput(list);
    }
}
