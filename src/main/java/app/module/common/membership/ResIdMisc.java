/*
 * View id constants: fifteen raw integer literals, then eight ids read from the generated R class,
 * six of them for the pay page.
 */
package app.module.common.membership;

import com.calnofen.wnwdbotgptcts.R;

public final class ResIdMisc  {

    /**
     * The literals only work while they equal the ids the build assigns; the R references below
     * follow renumbering on their own.
     */
    public static final int idA = 2131297095;
    public static final int idI = 2131296401;
    public static final int idJ = 2131297116;
    public static final int idK = 2131297134;
    public static final int idB = 2131296433;
    public static final int idL = 2131297185;
    public static final int idM = 2131297146;
    public static final int idC = 2131296531;
    public static final int idD = 2131297096;
    public static final int idE = 2131296739;
    public static final int idF = 2131296719;
    public static final int idN = 2131297092;
    public static final int idO = 2131296745;
    public static final int idG = 2131296405;
    public static final int idH = 2131296572;
    public static final int closebutton = R.id.closebutton;
    public static final int tv_time = R.id.tv_time;
    // the pay page (chatgpt.WebActivity)
    public static final int idBack = R.id.web_back;
    /**
     * Each resolves through R, so renaming a web_ id in a layout means changing the matching field
     * here.
     */
    public static final int idLoading = R.id.web_loading;
    public static final int idPlaceholder = R.id.web_placeholder;
    public static final int idProgress = R.id.web_progress;
    public static final int idTitle = R.id.web_title;
    public static final int idWebView = R.id.web_view;


}
