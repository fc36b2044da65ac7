/*
 * Holds forty-seven public integer id constants named ATTR_ followed by a hex label, with no
 * methods, state or lookup; callers read the values directly.
 */
package lib.ui.common;

/**
 * Attribute resource ids.
 */

public final class AttrIds
{
    /**
     * Each field is a constant variable, so javac copies its value into every class that reads it;
     * after a number here changes, callers keep the old value until they are recompiled.
     */
    public static final int ATTR_7F030413 = 2130969619;
    /**
     * Fields are not in numeric order: 2130969576 here follows the larger 2130969619 above, so an
     * id's neighbour in the source is not its numeric neighbour.
     */
    public static final int ATTR_7F0303E8 = 2130969576;
    public static final int ATTR_7F0303F0 = 2130969584;
    public static final int ATTR_7F030308 = 2130969352;
    public static final int ATTR_7F030411 = 2130969617;
    /**
     * At 2130968576 this is the smallest value in the class; the largest, 2130969696, appears
     * further down, so every value falls within a span of 1120.
     */
    public static final int ATTR_7F030000 = 2130968576;
    public static final int ATTR_7F030324 = 2130969380;
    public static final int ATTR_7F030421 = 2130969633;
    public static final int ATTR_7F030335 = 2130969397;
    public static final int ATTR_7F030351 = 2130969425;
    public static final int ATTR_7F0303CF = 2130969551;
    public static final int ATTR_7F0303F1 = 2130969585;
    public static final int ATTR_7F030007 = 2130968583;
    public static final int ATTR_7F030340 = 2130969408;
    public static final int ATTR_7F0303E5 = 2130969573;
    public static final int ATTR_7F03033F = 2130969407;
    public static final int ATTR_7F030350 = 2130969424;
    public static final int ATTR_7F030339 = 2130969401;
    public static final int ATTR_7F03000F = 2130968591;
    public static final int ATTR_7F030414 = 2130969620;
    public static final int ATTR_7F030401 = 2130969601;
    public static final int ATTR_7F030341 = 2130969409;
    public static final int ATTR_7F030321 = 2130969377;
    public static final int ATTR_7F03034C = 2130969420;
    public static final int ATTR_7F030424 = 2130969636;
    public static final int ATTR_7F0303F9 = 2130969593;
    public static final int ATTR_7F030423 = 2130969635;
    public static final int ATTR_7F030422 = 2130969634;
    public static final int ATTR_7F0303EF = 2130969583;
    public static final int ATTR_7F0303E6 = 2130969574;
    public static final int ATTR_7F0302FC = 2130969340;
    public static final int ATTR_7F030407 = 2130969607;
    public static final int ATTR_7F030460 = 2130969696;
    public static final int ATTR_7F030408 = 2130969608;
    public static final int ATTR_7F0303E4 = 2130969572;
    public static final int ATTR_7F030366 = 2130969446;
    public static final int ATTR_7F030406 = 2130969606;
    public static final int ATTR_7F0302E2 = 2130969314;
    public static final int ATTR_7F030306 = 2130969350;
    public static final int ATTR_7F0303E7 = 2130969575;
    public static final int ATTR_7F030304 = 2130969348;
    public static final int ATTR_7F030426 = 2130969638;
    public static final int ATTR_7F030412 = 2130969618;
    public static final int ATTR_7F030003 = 2130968579;
    public static final int ATTR_7F030367 = 2130969447;
    public static final int ATTR_7F0302E1 = 2130969313;
    public static final int ATTR_7F030410 = 2130969616;
}
