/*
 * A settings panel that sends clicks on six bound views through one onClick handler and keeps a
 * boolean flag persisted with SPUtils. bindViews registers the fragment as listener on each view
 * and loads the stored flag into syncEnabled, and onBindingReady styles the system bars. The
 * footer and the third row open a URL from ServiceInfoProvider in WebViewActivity. The first row
 * initialises OrderService, and the subtitle opens ClearCacheDialog. The header flips the flag,
 * saves it and posts IntHolder(2); the second row and any other view do nothing.
 */
package chatgpt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.common.entry.ResIds;
import app.core.main.ui.databinding.PanelBinding;
import app.core.base.chat.model.IntHolder;
import app.common.core.service.ServiceInfoProvider;
import app.common.core.service.OrderService;
import platform.base.app.config.ObfuscatedStrings;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import app.core.common.base.BindingFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.SPUtils;

public final class SettingsFragment extends BindingFragment<PanelBinding> implements View.OnClickListener {
    /**
     * Starts true, but bindViews replaces it with the stored value, which is false when nothing
     * has been stored yet.
     */
    public boolean syncEnabled = true;

    @Override
    public void onClick(View view) {
        WebViewActivity.Launcher launcher;
        // Only the footer and third-row branches assign these two; every other branch returns
        // early, so the launch at the end always has both.
        String url;
        if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).footerLayout)) {
            launcher = WebViewActivity.LAUNCHER;
            url = ServiceInfoProvider.Companion.getInstance().footerLinkUrl(requireContext());
        } else if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).thirdRow)) {
            launcher = WebViewActivity.LAUNCHER;
            url = ServiceInfoProvider.Companion.getInstance().rowLinkUrl(requireContext());
        } else if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).firstRow)) {
            OrderService.getInstance().init(requireContext());
            return;
        } else if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).secondRow)) {
            return;
        } else {
            if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).subtitleText)) {
                Context context = view.getContext();
                ClearCacheDialog clearCacheDialog = new ClearCacheDialog(context);
                clearCacheDialog.show();
                return;
            } else if (Intrinsics.areEqual(view, ((PanelBinding) this.binding).headerText)) {
                // Store the inverted flag and notify subscribers of the change
                this.syncEnabled = !this.syncEnabled;
                // Saved under the same preferences name and key that bindViews reads, so the
                // toggled value is what the next binding loads.
                SPUtils.getInstance(ObfuscatedStrings.decode("")).put(ObfuscatedStrings.decode(""), this.syncEnabled);
                EventBus.getDefault().post(new IntHolder(2));
                return;
            } else {
                return;
            }
        }
        // Reached only from the footer or third-row branch, which opens the chosen URL with no
        // extra argument.
        launcher.launch(requireContext(), url, null);
    }

    @Override
    public void onBindingReady() {
        super.onBindingReady();
        // Configure the system bars for this screen
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(ResIds.STATUS_BAR_COLOR);
        bar.fitsSystemWindows(false);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        // init applies the bar settings configured above, so it has to come after them.
        bar.init();
    }

    @Override
    public PanelBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return PanelBinding.inflate(layoutInflater);
    }

    @Override
    public void bindViews(PanelBinding panelBinding, Bundle bundle) {
        // Assigned first because the listener setup below and the comparisons in onClick both read
        // this.binding.
        this.binding = panelBinding;
        ((PanelBinding) this.binding).footerLayout.setOnClickListener(this);
        ((PanelBinding) this.binding).thirdRow.setOnClickListener(this);
        ((PanelBinding) this.binding).firstRow.setOnClickListener(this);
        ((PanelBinding) this.binding).secondRow.setOnClickListener(this);
        ((PanelBinding) this.binding).subtitleText.setOnClickListener(this);
        ((PanelBinding) this.binding).headerText.setOnClickListener(this);
        // Defaults to false when the key is absent.
        this.syncEnabled = SPUtils.getInstance(ObfuscatedStrings.decode("")).getBoolean(ObfuscatedStrings.decode(""), false);
    }
}
