package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the bind_phone layout (binding a phone number). */
public final class BindPhoneBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView ivBack;
    public final TextView tvSendCode;
    public final LinearLayout llAgree;
    public final ImageView ivAgree;
    public final TextView tvQuickBind;
    public final EditText etPhone;
    public final TextView tvSubmit;
    public final EditText etCode;
    public final TextView tvAgreement;

    private BindPhoneBinding(View root) {
        this.root = (LinearLayout) root;
        ivBack = root.findViewById(R.id.iv_back);
        tvSendCode = root.findViewById(R.id.tv_send_code);
        llAgree = root.findViewById(R.id.ll_agree);
        ivAgree = root.findViewById(R.id.iv_agree);
        tvQuickBind = root.findViewById(R.id.tv_quick_bind);
        etPhone = root.findViewById(R.id.et_phone);
        tvSubmit = root.findViewById(R.id.tv_submit);
        etCode = root.findViewById(R.id.et_code);
        tvAgreement = root.findViewById(R.id.tv_agreement);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BindPhoneBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bind_phone, null, false));
    }

    public static BindPhoneBinding bind(View view) {
        return new BindPhoneBinding(view);
    }
}
