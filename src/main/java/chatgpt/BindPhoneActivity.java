/*
 * Screen where the user binds a phone number, either with an SMS code or by quick bind, which
 * needs a configured package to be installed. Typing an 11-digit number enables the send button.
 * Sending checks the number, starts a 60-second countdown and asks AdService for a code; its
 * callbacks enable submit or show an error toast. Submitting passes the code to AdService, and on
 * success a masked number is saved to preferences and the screen finishes. The sending and
 * counting flags are shared by the text watcher, the timer and the request callbacks; sending,
 * submitting and quick bind each first require the agreement row to be ticked.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import lib.app.core.analytics.event.ClickEvent;
import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import app.module.base.storage.prefs.PrefsHelper;
import com.app.core.util.dialog.DialogUtils;
import app.core.base.ui.dialog.LoadingDialog;
import com.app.core.ui.R;
import app.core.main.ui.databinding.BindPhoneBinding;

import platform.context.core.AppContext;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import lib.track.common.activity.ActivityTracker;
import support.ui.util.statusbar.StatusBarUtils;

import app.core.common.base.BindingActivity;

public final class BindPhoneActivity extends BindingActivity<BindPhoneBinding> {

    static {
        ObfuscatedStrings.get("");
    }

    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so a show
     * after a dismiss builds a new dialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * True while a code request is pending; requestSmsCode returns early while it is set, and both
     * request callbacks clear it.
     */
    public boolean sending;
    /**
     * Set when a code request starts and cleared only in onFinish, so the text watcher keeps the
     * send button disabled for the whole countdown.
     */
    public boolean counting;

    public EditText phoneInput;
    public TextView submitButton;
    public EditText codeInput;
    public TextView sendCodeButton;
    /**
     * Starts false and is flipped by each tap on the agreement row, so the user must tap once
     * before any send, submit or quick bind.
     */
    public boolean agreed;

    /**
     * Runs 60 seconds, ticking each second; a tick shows the resend label followed by the whole
     * seconds left, e.g. 42500 ms left shows 42.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (sendCodeButton != null) {
                sendCodeButton.setText(getString(R.string.phone_verify_resend) + millisUntilFinished / 1000 + "");
            }
        }

        @Override
        public void onFinish() {
            if (sendCodeButton != null) {
                sendCodeButton.setText(getString(R.string.phone_verify_resend));
            }
            if (sendCodeButton != null) {
                sendCodeButton.setEnabled(true);
            }
            if (sendCodeButton != null) {
                sendCodeButton.setSelected(true);
            }
            counting = false;
        }
    };

    /**
     * An existing dialog is reused and only its message is replaced.
     */
    public final void showLoadingDialog(Activity context, String str) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(str);
        }
        DialogUtils.show(loadingDialog);
    }

    @Override
    public void bindViews(@NonNull BindPhoneBinding binding, @Nullable Bundle savedInstanceState) {
        // Runs once per creation; the AdService attach made here is paired with the clear in
        // onDestroy.
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.initStatusBarText(this);
        initViews(binding);
        AdService.Companion.getInstance().attach(this);
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName(ObfuscatedStrings.get(""));
        clickEvent.getTracker().report();
    }

    /**
     * Caches the four views in fields so the timer and the callbacks can reach them. Both buttons
     * then start disabled: submit waits for a successful code send, and send waits for an 11-digit
     * number.
     */
    public final void initViews(@NonNull BindPhoneBinding binding) {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        binding.llAgree.setOnClickListener(v -> {
            agreed = !agreed;
            binding.ivAgree.setSelected(agreed);
        });
        binding.tvQuickBind.setOnClickListener(this::onBindClick);

        phoneInput = binding.etPhone;
        submitButton = binding.tvSubmit;
        codeInput = binding.etCode;
        sendCodeButton = binding.tvSendCode;
        if (submitButton != null) {
            submitButton.setOnClickListener(this::onSubmitClick);
        }
        if (submitButton != null) {
            submitButton.setEnabled(false);
        }

        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Runs on every edit, so deleting one digit from an 11-digit number disables the
                // send button again. A null sequence compares as not 11.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The send button is active only for an 11-digit number while no countdown runs
                    if (Objects.equals(s != null ? s.length() : null, 11) && !counting) {
                        if (sendCodeButton != null) {
                            sendCodeButton.setSelected(true);
                        }
                        if (sendCodeButton == null) return;
                        sendCodeButton.setEnabled(true);
                    } else {
                        if (sendCodeButton != null) {
                            sendCodeButton.setSelected(false);
                        }
                        if (sendCodeButton == null) return;
                        sendCodeButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Starts disabled; only the watcher above enables it.
        if (sendCodeButton != null) {
            sendCodeButton.setSelected(false);
        }
        if (sendCodeButton != null) {
            sendCodeButton.setEnabled(false);
        }
        setAgreementText(this, binding.tvAgreement);
    }

    @Override
    public BindPhoneBinding createBinding(@NonNull LayoutInflater inflater) {
        return BindPhoneBinding.inflate(inflater);
    }

    /**
     * Builds the agreement sentence with two clickable ranges: one opens the agreement URL and the
     * other opens the second URL read from ServiceInfoProvider. Both link texts are searched for
     * in the full message string.
     */
    public final void setAgreementText(Context context, TextView agreement) {
        if (context == null || agreement == null) {
            return;
        }
        String string = context.getString(R.string.phone_verify_msg);
        String agreementUrl = ServiceInfoProvider.Companion.getInstance().getAgreementUrl(context);
        String privacyPolicyUrl = ServiceInfoProvider.Companion.getInstance().getChecksum(context);

        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        String policyText = context.getString(R.string.user_policy);
        String agreementText = context.getString(R.string.user_agreement_msg);
        ClickableSpan policySpan = new PolicySpan(context, privacyPolicyUrl);
        ClickableSpan agreementSpan = new AgreementSpan(context, agreementUrl);
        setSpanForText(builder, string, agreementText, agreementSpan);
        setSpanForText(builder, string, policyText, policySpan);
        agreement.setText(builder);
        // Without this movement method the TextView draws the spans but does not pass taps to
        // them.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setSpanForText(SpannableStringBuilder builder, String text, String linkText, ClickableSpan span) {
        // Marks the first case-sensitive match. For example, a 6-character linkText found at index
        // 10 spans characters 10 to 16; the exclusive ends keep text inserted next to it from
        // joining the link.
        int startIndex = StringsKt.indexOf(text, linkText, 0, false);
        builder.setSpan(span, startIndex, startIndex + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onSendCodeClick(View view) {
        sendVerificationCode();
    }

    private void onBindClick(View view) {
        bindPhone();
    }

    private void onSubmitClick(View view) {
        // The field's current text is passed and may be empty; null is passed only when the field
        // reference is missing.
        verifyCode(codeInput != null ? codeInput.getText().toString() : null);
    }

    /**
     * Checks, in order, agreement, a non-empty number, its length, and its first character against
     * a configured value. Only an 11-character number that passes every check disables the send
     * button, starts the countdown and requests a code. Longer input falls through without a
     * message.
     */
    public final void sendVerificationCode() {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.Agree_is_required));
            return;
        }
        EditText phoneNumberEditText = binding.etPhone;
        Editable number = phoneNumberEditText.getText();
        if (number.length() == 0) {
            return;
        }
        // Taken before the length checks; the empty case has already returned, so there is at
        // least one character.
        String substring = number.toString().substring(0, 1);
        if (number.length() < 11) {
            ToastUtils.showShort(getString(R.string.Enter_the_correct_phone_number));
        } else if (number.length() == 11) {
            if (!Intrinsics.areEqual(substring, ObfuscatedStrings.get(""))) {
                ToastUtils.showShort(getString(R.string.Enter_the_correct_phone_number));
                return;
            } else {
                if (sendCodeButton != null) {
                    sendCodeButton.setSelected(false);
                }
                if (sendCodeButton != null) {
                    sendCodeButton.setEnabled(false);
                }
                countDownTimer.start();
                // Spaces are removed only for the request, while the length checks above count
                // them.
                String unspace = number.toString();
                String phoneString = StringsKt.replace(unspace, " ", "", false);
                requestSmsCode(phoneString);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press is handed to the tracker after the normal handling.
        ActivityTracker.onBackPressed(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the button after the screen is
        // destroyed.
        countDownTimer.cancel();
        AdService.Companion.getInstance().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, in addition to the event sent from bindViews, so a first
        // display reports both.
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setName(ObfuscatedStrings.get(""));
        clickEvent.getTracker().report();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * The sending flag turns overlapping calls into no-ops until a callback fires. Success enables
     * the submit button. On failure, error codes 40022 and 20002 give one toast, 40023 gives that
     * toast plus a tip, and any other code gives a generic failure toast.
     */
    public final void requestSmsCode(String phoneNumber) {
        if (sending) {
            return;
        }
        sending = true;
        counting = true;
        showLoadingDialog(this, "");
        AdService.Companion.getInstance().showReward(this, phoneNumber, () -> {
            sending = false;
            dismissLoadingDialog();
            enableSubmitAfterSend();
            return Unit.INSTANCE;
        }, (errCode) -> {
            sending = false;
            dismissLoadingDialog();
            onSmsSendError();
            if (errCode == 40022 || errCode == 20002) {
                ToastUtils.showShort(getString(R.string.err_num));
            } else if (errCode == 40023) {
                ToastUtils.showShort(getString(R.string.err_num));
                ToastUtils.showShort(getString(R.string.err_num_tip));
            } else {
                ToastUtils.showShort(getString(R.string.sms_send_failed));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Called only after a code send succeeds; until then the submit button stays disabled from
     * initViews.
     */
    public final void enableSubmitAfterSend() {
        if (submitButton != null) {
            submitButton.setSelected(true);
        }
        if (submitButton != null) {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Both AdService callbacks report a duration event and dismiss the loading dialog. Success
     * also refreshes orders, saves the masked number and finishes the screen.
     */
    public final void verifyCode(String code) {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.Agree_is_required));
            return;
        }
        if (code == null) {
            ToastUtils.showShort(getString(R.string.input_error));
        }
        showLoadingDialog(this, "");
        AdService.Companion.getInstance().showInterstitial(this, code == null ? "" : code, () -> {
            ToastUtils.showShort(getString(R.string.review_success));
            dismissLoadingDialog();
            DurationEvent durationEvent = new DurationEvent();
            durationEvent.setCategory(ObfuscatedStrings.get(""));
            durationEvent.setLabel(ObfuscatedStrings.get(""));
            durationEvent.getTracker().report();
            // The number is read again from the input and stripped of spaces; if the view
            // reference is missing, String.valueOf yields the text "null", which is not 11 long.
            String phoneString = StringsKt.replace(String.valueOf(phoneInput != null ? phoneInput.getText() : null), " ", "", false);
            // Masked number: first three and last four digits around the middle part
            String str = "";
            // For an 11-digit number, characters 0 to 2 and 7 to 10 are kept and the configured
            // separator replaces the middle four. For any other length, str is saved as it was
            // initialised.
            if (phoneString.length() == 11) {
                String substring = phoneString.substring(0, 3);
                String format = ObfuscatedStrings.get("");
                String substring2 = phoneString.substring(7, 11);
                str = substring + format + substring2;
            }

            OrderService.Companion.getInstance().refresh();
            PrefsHelper.putString(PrefsHelper.PREF_NAME, AppContext.get(), PrefsHelper.KEY_PHONE, str);
            finish();
            return Unit.INSTANCE;
        }, (errorMessage) -> {
            DurationEvent durationEvent = new DurationEvent();
            durationEvent.setCategory(ObfuscatedStrings.get(""));
            durationEvent.setLabel(ObfuscatedStrings.get(""));
            durationEvent.getTracker().report();
            dismissLoadingDialog();
            // Clearing the field on failure makes the user type the code again.
            if (codeInput != null) {
                codeInput.setText("");
            }
            ToastUtils.showShort(getString(R.string.input_error));
            return Unit.INSTANCE;
        });
    }

    /**
     * Requires agreement and an installed configured package before AdService runs the quick-bind
     * flow. On success, orders are refreshed once more when a non-empty token exists, a true flag
     * is stored in preferences, and the screen finishes. Failure only shows a toast.
     */
    public final void bindPhone() {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.Agree_is_required));
            return;
        }
        if (!isPackageInstalled(ObfuscatedStrings.get(""))) {
            ToastUtils.showShort(getString(R.string.app_not_installed));
            return;
        }


        AdService.Companion.getInstance().showBanner(this, () -> {
                    CharSequence token = AdService.Companion.getInstance().getToken();
                    // The boxed comparison counts a null token as no token.
                    if (Objects.equals(token != null ? token.length() > 0 : null, true)) {
                        OrderService.Companion.getInstance().refresh();
                    }
                    PrefsHelper.putBoolean(PrefsHelper.PREF_NAME, AppContext.get(), ObfuscatedStrings.get(""), true);
                    dismissLoadingDialog();
                    ToastUtils.showShort(getString(R.string.review_success));
                    OrderService.Companion.getInstance().refresh();
                    finish();
                    return Unit.INSTANCE;
                }, (errorMsg) -> {
                    dismissLoadingDialog();
                    ToastUtils.showShort(getString(R.string.quick_bind_failed));
                    return Unit.INSTANCE;
                }
        );

    }

    public final void hideKeyboard() {
        // The service name comes from configuration; a null result throws instead of continuing.
        Object systemService = this.getSystemService(ObfuscatedStrings.get(""));
        if (systemService == null) {
            throw new NullPointerException(ObfuscatedStrings.get(""));
        } else {
            InputMethodManager imm = (InputMethodManager) systemService;
            View view = this.getCurrentFocus();
            // With no focused view, a null window token is passed.
            imm.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0);
        }
    }


    /**
     * Returns false for an empty name, and also when PackageManager reports the package as not
     * found; that exception is only printed.
     */
    public final boolean isPackageInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                return getPackageManager().getPackageInfo(packageName, 0) != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    public final void onSmsSendError() {
    }


    /**
     * Clearing the field makes the next showLoadingDialog create a new dialog rather than reuse a
     * dismissed one.
     */
    public final void dismissLoadingDialog() {
        DialogUtils.dismiss(loadingDialog);
        loadingDialog = null;
    }
}
