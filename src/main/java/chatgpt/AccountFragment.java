package chatgpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.BoolCallback;
import app.common.core.service.ServiceInfoProvider;
import app.core.common.services.UserSession;
import app.common.core.service.ZipAccess;
import app.core.common.ui.MessageType;
import app.core.common.entry.ResourceIds2;
import app.core.common.ui.databinding.FragmentAccountBinding;

import lib.bars.core.EventLogger2;
import lib.util.android.helpers.ChatAdapter;

import app.core.common.base.BindingFragment;

public class AccountFragment extends BindingFragment<FragmentAccountBinding> implements View.OnClickListener, BoolCallback {
    @Override
    public FragmentAccountBinding createBinding(LayoutInflater inflater) {
        return FragmentAccountBinding.inflate(inflater);
    }

    @Override
    public void onBindingReady() {
        EventLogger2 log = EventLogger2.with(this);
        log.setTitleBarId(ResourceIds2.titleBar);
        log.setLight(true);
        log.apply();
    }

    @Override
    public void bindViews(FragmentAccountBinding _binding, Bundle savedInstanceState) {
        bindClickListeners();
    }

    @Override
    public void onResult2(boolean ok) {
        showUsage(ok);
    }

    public final void bindClickListeners() {
        binding.settingsButton.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
        binding.termsButton.setOnClickListener(this);
        binding.rewardButton.setOnClickListener(this);
        binding.feedbackButton.setOnClickListener(this);
        binding.aboutButton.setOnClickListener(this);
        ZipAccess.getInstance().addCallback(this);
    }

    public final void refreshState() {
        if (UserSession.getInstance().isLoggedIn()) {
            binding.iconView.setImageResource(MessageType.avatarLoggedIn);
            binding.titleView.setText(UserSession.getInstance().getNickname());
        } else {
            binding.titleView.setText("");
            binding.iconView.setImageResource(MessageType.avatarDefault);
        }
        showUsage(ZipAccess.getInstance().isReady(this));
    }

    public final void showUsage(boolean valid) {
        long count = ZipAccess.getInstance().getTimestamp();
        if (valid) {
            binding.badgeView.setVisibility(View.VISIBLE);
            binding.badgeView.setImageResource(MessageType.badgeActive);
            binding.usageView.setVisibility(View.VISIBLE);
            binding.usageView.setText(ObfuscatedStrings.decode("") + ChatAdapter.format(count));
        } else {
            ImageView badgeView = binding.badgeView;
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
        ZipAccess.getInstance().removeCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.Launcher launcher;
        if (view.getId() == ResourceIds2.btnBack) {
            finish();
        } else if (view.getId() == ResourceIds2.btnOpenPage) {
            ZipAccess.getInstance().openPage(this, ObfuscatedStrings.decode(""));
        } else {
            if (view.getId() == ResourceIds2.btnPrivacy) {
                launcher = WebViewActivity.LAUNCHER;
                launcher.launch(this, ServiceInfoProvider.Companion.getInstance().getPrivacyUrl(this), null);
                return;
            }
            if (view.getId() == ResourceIds2.btnAgreement) {
                launcher = WebViewActivity.LAUNCHER;
                launcher.launch(this, ServiceInfoProvider.Companion.getInstance().getAgreementUrl(this), null);
            } else if (view.getId() == ResourceIds2.btnSettings) {
                SettingsNavigator.instance.open(this);
            } else if (view.getId() == ResourceIds2.btnReward) {
                RewardActivity.Companion.start(this, ObfuscatedStrings.decode(""));
            }
        }
    }
}
