/*
 * Holds an array of eleven attribute values and named positions into it.
 */
package com.pelnoren.app.module;

/**
 * 可样式化属性资源ID
 */
public final class StyleableRes {
    /** 属性集合 */
    public static final int[] attrs = {2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782};
    /**
     * The eleven index constants are out of order, but together they cover every position from 0
     * to 10 exactly once.
     */
    public static final int index8 = 8;
    public static final int index10 = 10;
    public static final int index1 = 1;
    public static final int index2 = 2;
    public static final int index9 = 9;
    public static final int index5 = 5;
    public static final int index4 = 4;
    public static final int index7 = 7;
    public static final int index6 = 6;
    public static final int index0 = 0;
    public static final int index3 = 3;
}
