package app.core.base.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the phone_login layout (the login screen). */
public final class LoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final TextView sendCodeButton;
    public final LinearLayout agreeButton;
    public final ImageView agreeIcon;
    public final EditText phoneInput;
    public final TextView submitButton;
    public final EditText codeInput;
    public final TextView loginButton;
    public final TextView agreementText;

    private LoginBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = root.findViewById(R.id.back_button);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        agreeButton = root.findViewById(R.id.agree_button);
        agreeIcon = root.findViewById(R.id.agree_icon);
        phoneInput = root.findViewById(R.id.phone_input);
        submitButton = root.findViewById(R.id.submit_button);
        codeInput = root.findViewById(R.id.code_input);
        loginButton = root.findViewById(R.id.login_button);
        agreementText = root.findViewById(R.id.agreement_text);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.phone_login, null, false));
    }

    public static LoginBinding bind(View view) {
        return new LoginBinding(view);
    }
}
