/*
 * Shows the account screen: an avatar and nickname taken from AdService's login state, plus a
 * badge and usage line taken from OrderService. bindViews wires every button to the shared onClick
 * and registers the fragment as a BoolCallback on OrderService, so the service can push a boolean
 * that onResult forwards to showUsage. onResume calls refreshState, which redraws the login views
 * and then asks OrderService for readiness itself. The callback registered during binding is
 * removed in onDestroy, so the service holds the fragment only while it lives.
 */
package chatgpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.BoolCallback;
import app.common.core.service.ServiceInfoProvider;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.core.common.ui.MessageType;
import app.core.common.entry.ResourceIds2;
import app.core.common.ui.databinding.FragmentAccountBinding;

import com.gyf.immersionbar.ImmersionBar;
import lib.util.android.helpers.DateFormatter;

import app.core.common.base.BindingFragment;

/**
 * One onClick handles all buttons by comparing view ids, and BoolCallback lets OrderService report
 * state changes between resumes.
 */
public class AccountFragment extends BindingFragment<FragmentAccountBinding> implements View.OnClickListener, BoolCallback {
    @Override
    public FragmentAccountBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccountBinding.inflate(inflater);
    }

    @Override
    public void onBindingReady() {
        // The three setters only configure the builder; init applies them, so it has to be called
        // last.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(ResourceIds2.titleBar);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void bindViews(FragmentAccountBinding _binding, Bundle savedInstanceState) {
        bindClickListeners();
    }

    /**
     * Called by OrderService after addCallback, so the badge can change while the screen is
     * already showing.
     */
    @Override
    public void onResult(boolean ok) {
        showUsage(ok);
    }

    public final void bindClickListeners() {
        binding.settingsButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.termsButton.setOnClickListener(this);
        binding.rewardButton.setOnClickListener(this);
        binding.feedbackButton.setOnClickListener(this);
        binding.aboutButton.setOnClickListener(this);
        // Paired with removeCallback in onDestroy; without that, the service would keep calling
        // showUsage on a destroyed fragment's binding.
        OrderService.getInstance().addCallback(this);
    }

    /**
     * requireContext throws if the fragment is detached, so this relies on being called from
     * onResume.
     */
    public final void refreshState() {
        if (AdService.getInstance().isLoggedIn()) {
            binding.iconView.setImageResource(MessageType.avatarLoggedIn);
            binding.titleView.setText(AdService.getInstance().getNickname());
        } else {
            binding.titleView.setText("");
            binding.iconView.setImageResource(MessageType.avatarDefault);
        }
        // Readiness is read directly here rather than waiting for onResult, so the badge is
        // correct on every resume.
        showUsage(OrderService.getInstance().isReady(requireContext()));
    }

    public final void showUsage(boolean valid) {
        // When valid, the timestamp is passed to DateFormatter and appended to the decoded prefix
        // in the usage text.
        long count = OrderService.getInstance().getTimestamp();
        if (valid) {
            binding.badgeView.setVisibility(View.VISIBLE);
            binding.badgeView.setImageResource(MessageType.badgeActive);
            binding.usageView.setVisibility(View.VISIBLE);
            binding.usageView.setText(ObfuscatedStrings.decode("") + DateFormatter.format(count));
        } else {
            ImageView badgeView = binding.badgeView;
            // A positive timestamp selects the expired badge image and text. Zero or a negative
            // value takes the else branch, which hides the badge.
            if (count > 0L) {
                badgeView.setVisibility(View.VISIBLE);
                binding.badgeView.setImageResource(MessageType.badgeExpired);
                binding.usageView.setText(ObfuscatedStrings.decode(""));
            } else {
                badgeView.setVisibility(View.INVISIBLE);
            }
            binding.badgeView.setVisibility(View.INVISIBLE);
            binding.usageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderService.getInstance().removeCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so a login or logout done on another screen shows up when the user
        // returns.
        refreshState();
    }

    /**
     * Ids are tested in order and the first match wins. The privacy branch returns early, and an
     * id that matches no constant does nothing.
     */
    @Override
    public void onClick(View view) {
        WebViewActivity.Launcher launcher;
        if (view.getId() == ResourceIds2.btnBack) {
            requireActivity().finish();
        } else if (view.getId() == ResourceIds2.btnOpenPage) {
            OrderService.getInstance().openPage(requireContext(), ObfuscatedStrings.decode(""));
        } else {
            if (view.getId() == ResourceIds2.btnPrivacy) {
                launcher = WebViewActivity.LAUNCHER;
                launcher.launch(requireContext(), ServiceInfoProvider.Companion.getInstance().getPrivacyUrl(requireContext()), null);
                return;
            }
            if (view.getId() == ResourceIds2.btnAgreement) {
                launcher = WebViewActivity.LAUNCHER;
                launcher.launch(requireContext(), ServiceInfoProvider.Companion.getInstance().getAgreementUrl(requireContext()), null);
            } else if (view.getId() == ResourceIds2.btnSettings) {
                SettingsNavigator.instance.open(this);
            } else if (view.getId() == ResourceIds2.btnReward) {
                RewardActivity.Companion.start(requireContext(), ObfuscatedStrings.decode(""));
            }
        }
    }
}
