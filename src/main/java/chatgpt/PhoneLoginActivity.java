/*
 * Drives a phone sign-in screen with two routes: a one-tap login through LoginClient, and an SMS
 * flow where a phone number first requests a code and the typed code is then submitted. setupViews
 * caches the views and wires the buttons and the phone field to static click helpers, which
 * forward to verifyAndLogin, onSendCodeRequest and submitSmsCode. The agreed flag, toggled by the
 * agreement button, gates all three routes. smsSession is created only by requestSmsCode, and
 * submitSmsCode does nothing without it, so a code request has to come before a code submission.
 * One progressDialog is shared by every flow; successful logins show a toast and finish the
 * activity.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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

import com.blankj.utilcode.util.ToastUtils;

import app.module.base.account.SessionManager;
import app.core.base.main.R;
import app.core.base.main.databinding.LoginBinding;
import app.common.core.service.ServiceInfoProvider;
import app.common.core.service.OrderService;
import com.app.core.util.dialog.DialogUtils;
import app.module.base.storage.prefs.PrefsHelper;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import vendor.passport.sdk.core.model.ParsedResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.ui.util.statusbar.StatusBarUtils;

import platform.context.core.AppContext;
import passport.sdk.auth.core.error.AuthException;
import sdk.login.core.api.model.LoginResult;
import passport.sdk.auth.core.login.ActionHandler;
import passport.sdk.auth.core.login.LoginListener;
import sdk.login.core.client.LoginClient;

import app.core.common.base.BindingActivity;

public final class PhoneLoginActivity extends BindingActivity<LoginBinding> {
    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so each
     * show after a hide builds a new dialog.
     */
    @Nullable
    public app.core.base.ui.dialog.LoadingDialog progressDialog;
    /**
     * True while an SMS code request is in flight; requestSmsCode returns early while it is set,
     * so repeated taps don't start a second request. It is cleared on success, failure,
     * onPrepareFinish, or when the session cannot be created.
     */
    public boolean submitting;
    /**
     * Whether the user has ticked the agreement; onAgreeClick flips it and every login or code
     * request checks it first.
     */
    public boolean agreed;
    public boolean loading;
    /**
     * Built by requestSmsCode; submitSmsCode sends the typed code through it and is skipped while
     * it is null.
     */
    @Nullable
    public ActionHandler smsSession;
    /**
     * Created on the first verifyAndLogin call and reused afterwards; onDestroy releases it.
     */
    @Nullable
    public LoginClient loginClient;


    /**
     * A 60-second countdown with 1-second ticks, started when a code request goes out; it shows
     * the remaining seconds on the send button and returns the button to its ready state at the
     * end.
     */
    public final CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,999 ms left shows as 59 and 42,500 ms shows as 42.
            long seconds = millisUntilFinished / 1000;
            TextView textView = sendCodeButton;
            if (textView != null) {
                textView.setText(getString(R.string.ID_GET_CODE) + seconds + "");
            }
        }

        @Override
        public void onFinish() {
            // Restoring the label, enabling the button and clearing its selection undo what
            // onSendCodeRequest did when the countdown started.
            TextView textView = sendCodeButton;
            if (textView != null) {
                textView.setText(getString(R.string.ID_GET_CODE));
            }
            TextView textView2 = sendCodeButton;
            if (textView2 != null) {
                textView2.setEnabled(true);
            }
            TextView textView3 = sendCodeButton;
            if (textView3 != null) {
                textView3.setSelected(false);
            }
            loading = false;
        }
    };

    static {
        ObfuscatedStrings.decode("");
    }

    /**
     * Makes the status bar transparent with dark icons, then hands the binding to setupViews for
     * wiring.
     */
    @Override
    public void bindViews(@NotNull LoginBinding binding, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkIcons(this);
        setupViews(binding);
    }


    @NotNull
    @Override
    public LoginBinding createBinding(@NotNull LayoutInflater layoutInflater) {
        return LoginBinding.inflate(layoutInflater);
    }

    /**
     * Asks the package manager for the named package; an empty or null name, or a
     * NameNotFoundException, gives false.
     */
    public final boolean isPackageInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
                return packageInfo != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * One-tap login. It stops with a toast if the agreement is unticked or the required package is
     * not installed; otherwise it reuses or creates loginClient and starts login. The listener
     * shows the progress dialog when preparation begins, hides it on failure with a toast, and on
     * success closes the screen.
     */
    public final void verifyAndLogin() {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.ID_AGREE_FIRST));
            return;
        }

        if (!isPackageInstalled(ObfuscatedStrings.decode(""))) {
            ToastUtils.showShort(getString(R.string.ID_APP_NOT_INSTALLED));
            return;
        }

        if (this.loginClient == null) {
            this.loginClient = new LoginClient(this);
        }

        LoginClient loginClient = this.loginClient;
        if (loginClient != null) {
            loginClient.login(new LoginListener() {
                @Override
                public void onPrePrepare(int status) {
                    showProgressDialog(PhoneLoginActivity.this, "");
                }

                @Override
                public void onPrepareFinish() {
                }

                @Override
                public void onPreLogin(int status) {
                }

                @Override
                public void onLoginFailed(int errorCode, String errorMessage) {
                    hideProgressDialog();
                    ToastUtils.showShort(getString(R.string.ID_LOGIN_FAILED));
                }

                @Override
                public void onSuccess(@NotNull LoginResult result) {
                    // Orders are refreshed only when the session layer already holds an account
                    // with a non-empty token.
                    ParsedResult account = SessionManager.instance.loadAccountInfo();
                    if (account != null && account.token.length() > 0) {
                        OrderService.holder.get().refresh();
                    }
                    hideProgressDialog();
                    ToastUtils.showShort(getString(R.string.ID_LOGIN_SUCCESS));
                    finish();
                }

            });
        }
    }


    /**
     * Cancelling the countdown stops its callbacks from updating the send button after teardown;
     * the login client is released here as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
        LoginClient loginClient = this.loginClient;
        if (loginClient != null) {
            loginClient.release();
        }
    }

    /**
     * The keyboard is hidden whenever the screen leaves view, for example when a sign-in page
     * opens on top.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }


    /**
     * Uses the focused view's window token, or null when nothing has focus.
     */
    public final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(ObfuscatedStrings.decode(""));
        View view = getCurrentFocus();
        manager.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), 0);
    }

    /**
     * Reuses the current dialog if there is one, sets its message, and shows it through
     * DialogUtils.
     */
    public final void showProgressDialog(Activity act, String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = new app.core.base.ui.dialog.LoadingDialog(act);
        }

        app.core.base.ui.dialog.LoadingDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setMessage(msg);
        }
        DialogUtils.show(this.progressDialog);
    }

    /**
     * Nulling the field after dismissing makes the next showProgressDialog build a fresh dialog.
     */
    public final void hideProgressDialog() {
        DialogUtils.dismiss(progressDialog);
        progressDialog = null;
    }

    /**
     * Assigned in setupViews; the countdown, the text watcher and the code request all read it
     * behind null checks.
     */
    public TextView sendCodeButton;

    public final void resetSession() {
    }

    /**
     * Runs after a successful code request; the submit button starts disabled in setupViews, so
     * this is what allows a code to be submitted.
     */
    public final void enableSubmitButton() {
        TextView textView = submitButton;
        if (textView != null) {
            textView.setSelected(true);
        }
        TextView textView2 = submitButton;
        if (textView2 != null) {
            textView2.setEnabled(true);
        }
    }

    /**
     * Checks the phone field before asking for a code. Empty input returns silently, and fewer
     * than 11 characters shows an error. Exactly 11 characters must start with the expected first
     * character, or an error is shown. Otherwise the send button is disabled, the countdown starts
     * and the number goes to requestSmsCode. More than 11 characters falls through with no action.
     */
    public final void onSendCodeRequest() {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.ID_AGREE_FIRST));
            return;
        }

        EditText phoneInputs = binding.phoneInput;
        if (phoneInputs.length() == 0) {
            return;
        }

        // Only the first character is compared; taking it is valid here because the empty case has
        // already returned.
        String inputStart = phoneInputs.getText().toString().substring(0, 1);
        if (phoneInputs.length() < 11) {
            ToastUtils.showShort(getString(R.string.ID_INVALID_PHONE));
        } else if (phoneInputs.length() == 11) {
            if (!Intrinsics.areEqual(inputStart, ObfuscatedStrings.decode(""))) {
                ToastUtils.showShort(getString(R.string.ID_INVALID_PHONE));
            } else {
                TextView textView = sendCodeButton;
                if (textView != null) {
                    textView.setSelected(true);
                }

                TextView textView2 = sendCodeButton;
                if (textView2 != null) {
                    textView2.setEnabled(false);
                }

                codeTimer.start();

                // Spaces are removed before sending, although the length checks above counted
                // them.
                requestSmsCode(StringsKt.replace(phoneInputs.getText().toString(), " ", "", false));
            }
        }
    }

    /**
     * Only one request can run at a time because of the submitting guard. It creates an
     * ActionHandler from the factory with the argument 8, bundles the phone number with a second
     * fixed key and value, and hands the bundle over. Every listener outcome except the empty
     * pre-callbacks clears submitting.
     */
    public final void requestSmsCode(String phone) {
        if (this.submitting) {
            return;
        }

        this.submitting = true;
        showProgressDialog(this, "");

        // If creation throws, the busy flag and the dialog are cleared at once, and the send below
        // runs only if a session exists.
        try {
            smsSession = ActionHandler.Factory.create(this, 8);
        } catch (AuthException e) {
            e.printStackTrace();
            this.submitting = false;
            hideProgressDialog();
        }

        if (this.smsSession != null) {
            Bundle bundle = new Bundle();
            bundle.putString(ObfuscatedStrings.decode(""), phone);
            bundle.putString(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));

            ActionHandler session = this.smsSession;
            if (session != null) {
                session.handleBundle(bundle, new LoginListener() {

                    // On success the submit button becomes usable, and the result's proceed is
                    // called with this activity and true.
                    @Override
                    public void onSuccess(LoginResult result) {
                        submitting = false;
                        hideProgressDialog();
                        enableSubmitButton();
                        result.proceed(PhoneLoginActivity.this, true);
                    }

                    @Override
                    public void onLoginFailed(int errorCode, String errorMessage) {
                        submitting = false;
                        hideProgressDialog();
                        resetSession();
                        // Codes 40022 and 20002 show only the account error; 40023 shows the
                        // account error followed by its detail message; any other code shows the
                        // generic send failure.
                        if (errorCode != 40022 && errorCode != 20002) {
                            if (errorCode == 40023) {
                                ToastUtils.showShort(getString(R.string.ID_ERROR_ACCOUNT));
                                ToastUtils.showShort(getString(R.string.ID_ERROR_ACCOUNT_DETAIL));
                            } else {
                                ToastUtils.showShort(getString(R.string.ID_SEND_CODE_FAILED));
                            }
                        } else {
                            ToastUtils.showShort(getString(R.string.ID_ERROR_ACCOUNT));
                        }
                    }

                    @Override
                    public void onPrePrepare(int status) {
                    }

                    // Clearing submitting here allows a new request as soon as preparation ends,
                    // even before success or failure arrives.
                    @Override
                    public void onPrepareFinish() {
                        submitting = false;
                    }

                    @Override
                    public void onPreLogin(int status) {
                    }
                });
            }
        }
    }

    /**
     * These static click targets are called by the lambdas in setupViews, each receiving the
     * activity explicitly.
     */
    public static final void onBackClick(PhoneLoginActivity context, View it) {
        context.finish();
    }

    public static final void onSendCodeClick(PhoneLoginActivity context, View it) {
        context.onSendCodeRequest();
    }

    /**
     * Toggles consent and mirrors it in the icon's selected state, which is the only visible sign
     * of agreement.
     */
    public static final void onAgreeClick(PhoneLoginActivity context, LoginBinding binding, View it) {
        context.agreed = !context.agreed;
        binding.agreeIcon.setSelected(context.agreed);
    }

    public static final void onLoginButtonClick(PhoneLoginActivity context, View it) {
        context.verifyAndLogin();
    }

    /**
     * Passes null when the field or its text is missing; submitSmsCode treats null the same as an
     * empty code.
     */
    public static final void onSubmitCodeClick(PhoneLoginActivity context, View v) {
        String code = null;
        if (context.codeInput != null && context.codeInput.getText() != null) {
            code = context.codeInput.getText().toString();
        }
        context.submitSmsCode(code);
    }


    public EditText phoneInput;
    public TextView submitButton;
    public EditText codeInput;

    /**
     * Wires the click listeners, caches the views in fields, and keeps submit disabled until a
     * code request succeeds. The send button starts selected and disabled until the phone watcher
     * unlocks it. Finally it fills in the agreement text with its links.
     */
    public final void setupViews(LoginBinding binding) {
        binding.backButton.setOnClickListener(it -> onBackClick(this, it));
        binding.sendCodeButton.setOnClickListener(it -> onSendCodeClick(this, it));
        binding.agreeButton.setOnClickListener(it -> onAgreeClick(this, binding, it));

        phoneInput = binding.phoneInput;
        submitButton = binding.submitButton;
        codeInput = binding.codeInput;
        sendCodeButton = binding.sendCodeButton;
        binding.loginButton.setOnClickListener(it -> onLoginButtonClick(this, it));

        if (submitButton != null) {
            submitButton.setOnClickListener(v -> onSubmitCodeClick(this, v));
        }

        if (submitButton != null) {
            submitButton.setEnabled(false);
        }

        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only a length of exactly 11 unlocks the button. Other lengths leave it
                    // unchanged, so deleting a character after unlocking does not lock it again.
                    Integer len = s == null ? null : s.length();
                    if (len != null && len == 11) {
                        TextView button = sendCodeButton;
                        if (button != null) {
                            button.setSelected(false);
                        }
                        TextView button2 = sendCodeButton;
                        if (button2 != null) {
                            button2.setEnabled(true);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        TextView button = sendCodeButton;
        if (button != null) {
            button.setSelected(true);
        }
        TextView button2 = sendCodeButton;
        if (button2 != null) {
            button2.setEnabled(false);
        }

        setAgreementText(this, binding.agreementText);
    }


    /**
     * Requires consent and a non-empty code, and does nothing more if no SMS session exists yet. A
     * failure clears the code field so it can be typed again; a success refreshes orders, stores a
     * masked phone number and finishes.
     */
    public final void submitSmsCode(String code) {
        if (!agreed) {
            ToastUtils.showShort(getString(R.string.ID_AGREE_FIRST));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.ID_INVALID_CODE));
            return;
        }

        if (this.smsSession != null) {
            showProgressDialog(this, "");

            ActionHandler session = this.smsSession;
            session.handleString(code, new LoginListener() {
                @Override
                public void onPrePrepare(int status) {
                }

                @Override
                public void onPrepareFinish() {
                }

                @Override
                public void onPreLogin(int status) {
                }

                @Override
                public void onLoginFailed(int errorCode, String errorMessage) {
                    hideProgressDialog();
                    if (codeInput != null) {
                        codeInput.setText("");
                    }
                    ToastUtils.showShort(getString(R.string.ID_INVALID_CODE));
                }

                @Override
                public void onSuccess(LoginResult result) {
                    ToastUtils.showShort(getString(R.string.ID_LOGIN_SUCCESS));
                    hideProgressDialog();
                    // String.valueOf on a null input yields "null", which fails the length check
                    // below, so an empty string is stored.
                    String phone = StringsKt.replace(String.valueOf(phoneInput == null ? null : phoneInput.getText()), " ", "", false);
                    String showPhoneNumber = "";
                    // The mask keeps characters 0–2 and 7–10 of an 11-character number around a
                    // fixed middle piece, replacing characters 3–6; any other length stores an
                    // empty string.
                    if (phone.length() == 11) {
                        String start = phone.substring(0, 3);

                        String middle = ObfuscatedStrings.decode("");

                        String end = phone.substring(7, 11);
                        showPhoneNumber = start + middle + end;
                    }

                    OrderService.holder.get().refresh();


                    // Saves the masked number, or an empty string, under the phone key in the
                    // app's preferences.
                    PrefsHelper.save(PrefsHelper.PREF_NAME, AppContext.get(), PrefsHelper.KEY_PHONE, showPhoneNumber);
                    finish();
                }
            });
        }
    }


    /**
     * Builds the consent text with two tappable ranges, each opening its URL from
     * ServiceInfoProvider. LinkMovementMethod is what lets the ClickableSpans receive taps;
     * without it the text would render but not respond.
     */
    public final void setAgreementText(@Nullable Context context, @Nullable TextView textView) {
        if (context != null && textView != null) {
            String content = context.getString(R.string.ID_AGREEMENT_CONTENT);
            String userAgreementUrl = ServiceInfoProvider.holder.get().getAgreementUrl(context);
            String privacyPolicyUrl = ServiceInfoProvider.holder.get().getPrivacyUrl(context);
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            PrivacyPolicySpan Span2 = new PrivacyPolicySpan(context, privacyPolicyUrl);
            UserAgreementSpan Span1 = new UserAgreementSpan(context, userAgreementUrl);
            String privacyPolicyText = context.getString(R.string.ID_PRIVACY_POLICY);
            String userAgreementText = context.getString(R.string.ID_USER_AGREEMENT);
            applyLinkSpan(spannable, content, userAgreementText, Span1);
            applyLinkSpan(spannable, content, privacyPolicyText, Span2);
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Spans the first occurrence of linkText in content; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For
     * example, content "Read Terms" with linkText "Terms" gives start 5 and end 10.
     */
    public final void applyLinkSpan(SpannableStringBuilder spannable, String content, String linkText, ClickableSpan span) {
        int start = StringsKt.indexOf(content, linkText, 0, false);
        int end = start + linkText.length();
        spannable.setSpan(span, start, end, 33);
    }
}
