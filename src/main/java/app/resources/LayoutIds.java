/*
 * Lists fixed int identifiers that all fall in the 0x7f0c block, so they differ from one another
 * only in the low 16 bits. The fields follow no numeric order, so scanning them for the largest or
 * smallest value needs a full pass.
 */
package app.resources;

public final class LayoutIds {
    /**
     * The hex in the name is the value itself: 0x7f0c0000 is 2131492864, and adding 0x21 (33)
     * gives 2131492897. The largest entry, layout7f0c00f4, is 2131492864 + 244 = 2131493108.
     */
    public static final int layout7f0c0021 = 2131492897;
    public static final int layout7f0c0011 = 2131492881;
    public static final int layout7f0c0023 = 2131492899;
    public static final int layout7f0c0024 = 2131492900;
    public static final int layout7f0c00f4 = 2131493108;
    public static final int layout7f0c0014 = 2131492884;
    public static final int layout7f0c0028 = 2131492904;
    public static final int layout7f0c0027 = 2131492903;
    public static final int layout7f0c002c = 2131492908;
    public static final int layout7f0c0026 = 2131492902;
    public static final int layout7f0c0016 = 2131492886;
    public static final int layout7f0c0029 = 2131492905;
    public static final int layout7f0c0022 = 2131492898;
    public static final int layout7f0c002a = 2131492906;
    public static final int layout7f0c001e = 2131492894;
    public static final int layout7f0c001d = 2131492893;
    public static final int layout7f0c0020 = 2131492896;
    public static final int layout7f0c001f = 2131492895;
    public static final int layout7f0c0013 = 2131492883;
    public static final int layout7f0c001c = 2131492892;
}
