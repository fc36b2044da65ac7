/*
 * Names fourteen style resource ids as int compile-time constants, which are copied into the
 * classes that read them.
 */
package app.lib.ui.resources;

/* Style resource ids. */
public final class StyleRes{
    public static final int style_2e2=2131821282;
    public static final int style_18a=2131820938;
    public static final int style_2ea=2131821290;
    public static final int style_322=2131821346;
    public static final int style_2ac=2131821228;
    public static final int style_327=2131821351;
    public static final int style_2b3=2131821235;
    public static final int style_2e9=2131821289;
    public static final int style_2db=2131821275;
    public static final int style_2c9=2131821257;
    public static final int style_2e1=2131821281;
    public static final int style_2d7=2131821271;
    public static final int style_269=2131821161;
    public static final int style_2b4=2131821236;
    /**
     * Instances can be built but hold no state, since every field is static.
     */
    public StyleRes(){
    }
}
