/*
 * Shows the user's name, subtitle and avatar, plus one button whose label and action depend on
 * AdService.hasPermission. onResume redraws the label and user info each time the screen returns.
 * The button's flow calls the same two redraws after it resets SettingsFlags. All view access goes
 * through getBinding, a lazily cached read of the base class's binding field.
 */
package chatgpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.main.core.store.SettingsFlags;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;
import app.common.core.service.AdService;
import app.core.common.entry.DrawableRes;
import app.core.common.entry.LoginLauncher;
import app.core.common.entry.ResIds;
import app.core.main.ui.databinding.ProfileBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.gyf.immersionbar.ImmersionBar;

import app.core.common.base.BindingActivity;

public final class ProfileActivity extends BindingActivity<ProfileBinding> {

    /**
     * Lazy keeps whatever value it first reads, null included. The first getBinding call must
     * therefore come after the base class has assigned binding.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<ProfileBinding>() {

        @Override
        public final ProfileBinding invoke() {
            return (ProfileBinding) ProfileActivity.this.binding;
        }
    });

    public final void initTitleBar(int i) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(i);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.keyboardMode(18);
        statusBar.init();
    }

    public static final void onBackClick(ProfileActivity activity, View view) {
        activity.finish();
    }

    /**
     * Without permission, the button only opens login. With permission, the callback given to
     * showWithDefaults does four things: it asks AdService to preload, resets SettingsFlags, and
     * redraws the subtitle and user info right away. The inner preload callback later refreshes
     * orders and updates only the name text. NoOpAction fills preload's second callback.
     */
    public static final void onLogoutClick(final ProfileActivity activity, View view) {
        if (!AdService.Companion.getInstance().hasPermission()) {
            LoginLauncher.launch$default(activity, null, 2, null);
        } else {
            AdService.AdServiceDefaults.showWithDefaults$default(AdService.Companion.getInstance(), activity, new Function0() {

                public final void invoke_2() {
                    AdService.Companion.getInstance().preload(activity, new Function0() {

                        public final void invoke_2() {
                            OrderService.Companion.getInstance().refresh();
                            activity.getBinding().nameText.setText(AdService.Companion.getInstance().getDisplayName());
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }
                    }, NoOpAction.INSTANCE);
                    // resetFlags runs before refreshUserInfo, so bindUserInfo sees the reset
                    // SettingsFlags state when it chooses between the placeholder and the loaded
                    // avatar.
                    SettingsFlags.INSTANCE.resetFlags();
                    ProfileActivity.updateSubtitle(activity);
                    ProfileActivity.refreshUserInfo(activity);
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }
            }, null, 4, null);
        }
    }

    public static final void refreshUserInfo(ProfileActivity activity) {
        activity.bindUserInfo();
    }

    public static final void updateSubtitle(ProfileActivity activity) {
        activity.setSubtitle();
    }

    /**
     * Both branches set the button text from a string lookup; the permission check only decides
     * which of the two labels is shown.
     */
    public final void setSubtitle() {
        if (!AdService.Companion.getInstance().hasPermission()) {
            getBinding().logoutButton.setText(ObfuscatedStrings.get(""));
        } else {
            getBinding().logoutButton.setText(ObfuscatedStrings.get(""));
        }
    }

    /**
     * The name is set in every case. With permission, the subtitle shows getVersion and the avatar
     * is loaded from the token value through Glide, but only while SettingsFlags is enabled;
     * otherwise the placeholder is shown. Without permission, the placeholder and a looked-up
     * subtitle are shown.
     */
    public final void bindUserInfo() {
        getBinding().nameText.setText(AdService.Companion.getInstance().getDisplayName());
        if (AdService.Companion.getInstance().hasPermission()) {
            getBinding().subtitleText.setText(AdService.Companion.getInstance().getVersion());
            String token = AdService.Companion.getInstance().getToken();
            if (!SettingsFlags.INSTANCE.isEnabled()) {
                getBinding().avatarImage.setImageResource(DrawableRes.placeholderAvatar);
            } else {
                com.bumptech.glide.Glide.with(this).load(token).into(getBinding().avatarImage);
            }
        } else {
            getBinding().avatarImage.setImageResource(DrawableRes.placeholderAvatar);
            getBinding().subtitleText.setText(ObfuscatedStrings.get(""));
        }
    }

    @Override
    public ProfileBinding createBinding(LayoutInflater layoutInflater) {
        return ProfileBinding.inflate(layoutInflater);
    }

    /**
     * Re-reads AdService whenever the screen returns, so changes made on the login screen opened
     * from here appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setSubtitle();
        bindUserInfo();
    }

    public final ProfileBinding getBinding() {
        return (ProfileBinding) binding$delegate.getValue();
    }

    @Override
    public void bindViews(ProfileBinding profileBinding, Bundle bundle) {
        // Only the title bar and listeners are set up here; the user data is drawn by onResume.
        initTitleBar(ResIds.titleRes);
        profileBinding.backButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                ProfileActivity.onBackClick(ProfileActivity.this, view);
            }
        });
        profileBinding.logoutButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                ProfileActivity.onLogoutClick(ProfileActivity.this, view);
            }
        });
    }
}
