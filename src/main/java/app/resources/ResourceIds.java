/*
 * Collects identifiers in the 0x7f04 block, and every value here also appears as an entry of
 * StyleableAttrs.styleable01010057Size127. A change to one of these values therefore leaves the
 * two classes out of step unless that array is edited to match. Field order is not numeric.
 */
package app.resources;

public final class ResourceIds {
    /**
     * Value check: 0x7f040000 is 2130968576, and adding 0x1bb (443) gives 2130969019, the hex
     * written into the field name.
     */
    public static final int resource7f0401bb = 2130969019;
    public static final int resource7f040236 = 2130969142;
    public static final int resource7f04002c = 2130968620;
    public static final int resource7f040583 = 2130969987;
    /**
     * 2130968594 sits at position 4 of styleable01010057Size127. Before it come the two lower
     * entries 16842839 and 16842926 and then the entries for 0x7f040010 and 0x7f040011.
     */
    public static final int resource7f040012 = 2130968594;
    public static final int resource7f040030 = 2130968624;
    public static final int resource7f040036 = 2130968630;
    public static final int resource7f0400d8 = 2130968792;
    public static final int resource7f0400db = 2130968795;
    public static final int resource7f0402c1 = 2130969281;
    public static final int resource7f040015 = 2130968597;
    public static final int resource7f040046 = 2130968646;
    public static final int resource7f04012e = 2130968878;
    public static final int resource7f040038 = 2130968632;
    public static final int resource7f0400d6 = 2130968790;
    public static final int resource7f040037 = 2130968631;
    public static final int resource7f040017 = 2130968599;
    public static final int resource7f04047c = 2130969724;
    public static final int resource7f040085 = 2130968709;
    public static final int resource7f04002f = 2130968623;
    public static final int resource7f040092 = 2130968722;
    public static final int resource7f04047a = 2130969722;
    public static final int resource7f040235 = 2130969141;
    public static final int resource7f040142 = 2130968898;
    public static final int resource7f04001a = 2130968602;
    public static final int resource7f04049b = 2130969755;
    public static final int resource7f0404c1 = 2130969793;
    public static final int resource7f0400ea = 2130968810;
    public static final int resource7f0400d9 = 2130968793;
    public static final int resource7f04049a = 2130969754;
    public static final int resource7f040019 = 2130968601;
    public static final int resource7f040028 = 2130968616;
    public static final int resource7f040147 = 2130968903;
    public static final int resource7f04001c = 2130968604;
    /**
     * 2130969988 is the largest value in this class. In styleable01010057Size127 it is followed by
     * 2130969989, 2130969990 and eleven larger entries that have no field here.
     */
    public static final int resource7f040584 = 2130969988;
    public static final int resource7f040013 = 2130968595;
    public static final int resource7f0400da = 2130968794;
    public static final int resource7f040018 = 2130968600;
    public static final int resource7f04055a = 2130969946;
}
