/*
 * Names 46 dimension resource ids as int constants, with no other state or behaviour. Each value
 * is a compile-time constant, so readers keep their own copy and must be recompiled if one
 * changes.
 */
package app.lib.ui.resources;

/* Dimension resource ids. */
public final class DimenRes{
    /**
     * All 46 values are distinct and lie between 2131165280 and 2131165564, so each value maps
     * back to exactly one field name.
     */
    public static final int dimen_143=2131165507;
    public static final int dimen_0f5=2131165429;
    public static final int dimen_0fa=2131165434;
    public static final int dimen_0a5=2131165349;
    public static final int dimen_122=2131165474;
    public static final int dimen_060=2131165280;
    public static final int dimen_0ab=2131165355;
    public static final int dimen_171=2131165553;
    /**
     * dimen_0b2 through dimen_0bb hold ten consecutive values, 2131165362 to 2131165371, although
     * their declarations are scattered through the class.
     */
    public static final int dimen_0b2=2131165362;
    public static final int dimen_0b9=2131165369;
    public static final int dimen_0c1=2131165377;
    public static final int dimen_0fb=2131165435;
    public static final int dimen_073=2131165299;
    public static final int dimen_0b5=2131165365;
    public static final int dimen_0d2=2131165394;
    public static final int dimen_0b4=2131165364;
    public static final int dimen_0b8=2131165368;
    public static final int dimen_0b3=2131165363;
    public static final int dimen_074=2131165300;
    public static final int dimen_165=2131165541;
    public static final int dimen_108=2131165448;
    public static final int dimen_0b6=2131165366;
    public static final int dimen_0a6=2131165350;
    public static final int dimen_0b7=2131165367;
    public static final int dimen_17b=2131165563;
    public static final int dimen_107=2131165447;
    public static final int dimen_17a=2131165562;
    public static final int dimen_179=2131165561;
    public static final int dimen_0f9=2131165433;
    public static final int dimen_0f2=2131165426;
    public static final int dimen_088=2131165320;
    public static final int dimen_10a=2131165450;
    public static final int dimen_10b=2131165451;
    public static final int dimen_0c2=2131165378;
    public static final int dimen_0ba=2131165370;
    public static final int dimen_109=2131165449;
    public static final int dimen_087=2131165319;
    public static final int dimen_0a4=2131165348;
    public static final int dimen_0f3=2131165427;
    public static final int dimen_08e=2131165326;
    public static final int dimen_17c=2131165564;
    public static final int dimen_124=2131165476;
    public static final int dimen_06f=2131165295;
    public static final int dimen_0bb=2131165371;
    public static final int dimen_079=2131165305;
    public static final int dimen_121=2131165473;
    /**
     * An instance carries nothing, since every member is static.
     */
    public DimenRes(){
    }
}
