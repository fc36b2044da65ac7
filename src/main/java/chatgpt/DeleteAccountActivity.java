/*
 * Runs an account-deletion confirmation screen. The user must tick an agreement toggle, and a
 * required package must be installed, before confirmDelete hands the request to
 * AdService.showBanner. The success and failure callbacks of showBanner each send a duration
 * event, clear the loading dialog and toast the result. The agreed flag is the state shared
 * between the toggle handler and confirmDelete. onDestroy clears the dialog and hides AdService,
 * which pairs with the attach done in bindViews.
 */
package chatgpt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import lib.app.core.analytics.event.ClickEvent;
import lib.app.core.analytics.event.DurationEvent;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;
import app.common.core.service.AdService;
import app.common.core.service.ServiceInfoProvider;
import app.module.base.storage.prefs.PrefsHelper;
import com.app.core.util.dialog.DialogUtils;
import app.core.base.ui.dialog.LoadingDialog;
import app.core.common.entry.Constants;
import app.core.common.entry.LoginLauncher;
import app.core.common.entry.ResIds;
import app.core.common.resources.databinding.DeleteAccountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.gyf.immersionbar.ImmersionBar;

import platform.context.core.AppContext;

import app.core.common.base.BindingActivity;

public final class DeleteAccountActivity extends BindingActivity<DeleteAccountBinding> {

    /**
     * Flipped only by the agreement toggle and starts false, so the user must tap once before
     * confirmDelete will proceed.
     */
    public boolean agreed;
    /**
     * Held so that hideLoading can dismiss it; hideLoading resets it to null after each dismissal.
     */
    public LoadingDialog loadingDialog;

    public final void initTitleBar(int i) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(i);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.keyboardMode(18);
        statusBar.init();
    }

    /**
     * Returns true only when the name is non-empty and the package manager resolves it. A null or
     * empty name goes straight to false. An unknown package throws NameNotFoundException, which is
     * printed and mapped to false.
     */
    public final boolean isPackageInstalled(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                if (getPackageManager().getPackageInfo(str, 0) != null) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Builds the agreement sentence with two clickable phrases. The terms phrase opens the
     * getAgreementUrl value in WebViewActivity, and the privacy phrase opens the getChecksum
     * value. The method returns without doing anything if either argument is null.
     * LinkMovementMethod is what routes taps to the spans; without it the phrases would be styled
     * but not respond.
     */
    public final void setupAgreementText(Context context, TextView textView) {
        if (context == null || textView == null) {
            return;
        }
        String string = context.getString(Constants.agreementText);
        final String serverBaseUrl = ServiceInfoProvider.Companion.getInstance().getAgreementUrl(context);
        final String serverCode = ServiceInfoProvider.Companion.getInstance().getChecksum(context);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        String privacyLinkText = context.getString(Constants.linkPrivacy);
        String termsLinkText = context.getString(Constants.linkTerms);
        applySpan(spannableStringBuilder, string, termsLinkText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.LAUNCHER.launch(context, serverBaseUrl, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, ResIds.linkColor));
            }
        });
        applySpan(spannableStringBuilder, string, privacyLinkText, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.LAUNCHER.launch(context, serverCode, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
                ds.setColor(ContextCompat.getColor(context, ResIds.linkColor));
            }
        });
        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void applySpan(SpannableStringBuilder spannableStringBuilder, String text, String str, ClickableSpan clickableSpan) {
        int start = StringsKt.indexOf(text, str, 0, false);
        spannableStringBuilder.setSpan(clickableSpan, start, str.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Dismisses the current dialog and drops the reference. It is called from both deletion
     * callbacks and from onDestroy.
     */
    public final void hideLoading() {
        DialogUtils.dismiss(loadingDialog);
        loadingDialog = null;
    }

    /**
     * Static bridge so the anonymous callbacks in confirmDelete can reach hideLoading.
     */
    public static final void dismissLoading(DeleteAccountActivity deleteAccountActivity) {
        deleteAccountActivity.hideLoading();
    }

    /**
     * The agreement check runs first, so a user who has not agreed sees that message even if the
     * package is also missing. Only when both checks pass is showBanner called. Its first callback
     * handles success; its second takes a string and handles failure.
     */
    public final void confirmDelete() {
        if (!agreed) {
            ToastUtils.showShort(getString(Constants.msgMustAgree));
            return;
        }
        if (!isPackageInstalled(ObfuscatedStrings.get(""))) {
            ToastUtils.showShort(getString(Constants.msgNotInstalled));
            return;
        }
        AdService.Companion.getInstance().showBanner(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A non-empty display name triggers an extra order refresh before the event is
                // sent; a null or empty name skips it.
                CharSequence displayName = AdService.Companion.getInstance().getDisplayName();
                if (displayName != null && displayName.length() > 0) {
                    OrderService.Companion.getInstance().refresh();
                }

                DurationEvent event = new DurationEvent();
                event.setCategory(ObfuscatedStrings.get(""));
                event.setAction(ObfuscatedStrings.get(""));
                event.build().send();
                DeleteAccountActivity.dismissLoading(DeleteAccountActivity.this);
                ToastUtils.showShort(getString(Constants.msgDeleteSuccess));
                // Stores true in the shared preferences under a looked-up key, then refreshes
                // orders and closes the screen.
                PrefsHelper.putBoolean(PrefsHelper.PREF_NAME, AppContext.getContext(), ObfuscatedStrings.get(""), true);
                OrderService.Companion.getInstance().refresh();
                finish();
                return Unit.INSTANCE;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String str) {
                // On failure the screen stays open so the user can try again; the incoming string
                // is not shown, only the fixed failure text.
                DurationEvent event = new DurationEvent();
                event.setCategory(ObfuscatedStrings.get(""));
                event.setAction(ObfuscatedStrings.get(""));
                event.build().send();
                DeleteAccountActivity.dismissLoading(DeleteAccountActivity.this);
                ToastUtils.showShort(getString(Constants.msgDeleteFailed));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Flips agreed and copies the result onto the icon's selected state. agreed is changed only
     * here, so the icon always matches the flag.
     */
    public static final void bindViews$lambda$4(DeleteAccountActivity deleteAccountActivity, DeleteAccountBinding deleteAccountBinding, View view) {
        boolean z = !deleteAccountActivity.agreed;
        deleteAccountActivity.agreed = z;
        deleteAccountBinding.agreeIcon.setSelected(z);
    }

    public static final void bindViews$lambda$5(DeleteAccountActivity deleteAccountActivity, View view) {
        deleteAccountActivity.finish();
    }

    public static final void bindViews$lambda$6(DeleteAccountActivity deleteAccountActivity, View view) {
        deleteAccountActivity.confirmDelete();
    }

    /**
     * Opens the login screen and finishes this one, so Back from login does not return here.
     */
    public static final void bindViews$lambda$7(DeleteAccountActivity deleteAccountActivity, View view) {
        LoginLauncher.launch$default(deleteAccountActivity, null, 2, null);
        deleteAccountActivity.finish();
    }

    @Override
    public DeleteAccountBinding createBinding(LayoutInflater layoutInflater) {
        return DeleteAccountBinding.inflate(layoutInflater);
    }

    /**
     * Clears any loading dialog, then hides AdService, undoing the attach made in bindViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        AdService.Companion.getInstance().hide();
    }

    /**
     * Sends a click event every time the screen comes back to the foreground. This is separate
     * from the one sent from bindViews.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClickEvent event = new ClickEvent();
        event.setTarget(ObfuscatedStrings.get(""));
        event.build().send();
    }

    /**
     * AdService is attached before any button listener is set, because confirmDelete routes the
     * deletion through that service.
     */
    @Override
    public void bindViews(final DeleteAccountBinding deleteAccountBinding, Bundle bundle) {
        initTitleBar(ResIds.titleRes);
        AdService.Companion.getInstance().attach(this);
        deleteAccountBinding.agreeToggle.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DeleteAccountActivity.bindViews$lambda$4(DeleteAccountActivity.this, deleteAccountBinding, view);
            }
        });
        deleteAccountBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DeleteAccountActivity.bindViews$lambda$5(DeleteAccountActivity.this, view);
            }
        });
        deleteAccountBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DeleteAccountActivity.bindViews$lambda$6(DeleteAccountActivity.this, view);
            }
        });
        deleteAccountBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                DeleteAccountActivity.bindViews$lambda$7(DeleteAccountActivity.this, view);
            }
        });
        ClickEvent event = new ClickEvent();
        event.setTarget(ObfuscatedStrings.get(""));
        event.build().send();
        setupAgreementText(this, deleteAccountBinding.agreementText);
    }
}
