package chatgpt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.core.common.base.BindingActivity;
import app.core.common.ui.MessageType;
import app.core.common.entry.ResIds;
import app.core.common.ui.databinding.ActivityMainBinding;
import app.chat.main.ui.adapter.TabPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class MainActivity extends BindingActivity<ActivityMainBinding> {
    public int pageIndex;
    public ActivityMainBinding binding;
    public MutableLiveData<Boolean> visible;

    static {
        ObfuscatedStrings.decode("");
    }

    public MainActivity() {
        new Gson();
        visible = new MutableLiveData<>(true);
    }

    public static final void selectPage1(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(1, false);
    }

    public static final void selectPage2(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(2, false);
    }

    public static final void selectPage3(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(3, false);
    }

    public static final void selectPage0(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(0, false);
    }

    // The container is shown while the reported value stays at or below 50.
    public static final void updateVisible(MainActivity activity, int i) {
        activity.getVisible().setValue(i <= 50);
    }

    @Override
    public ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    public void bindViews(ActivityMainBinding _binding, Bundle savedInstanceState) {
        OrderService.OrderServiceDefaults.setLimits$default(OrderService.Companion.getInstance(), MessageType.orderIcon, MessageType.orderBackground, null, 4, null);
        AdService.Companion.getInstance().register(DeleteAccountActivity.class);
        binding = _binding;
        setupStatusBar(ResIds.mainArea);
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setAdapter(adapter);
        ActivityMainBinding activityMainBinding2 = binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding2.viewPager.setOffscreenPageLimit(3);
        ActivityMainBinding activityMainBinding3 = binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding3.viewPager.setScrollable(false);
        ActivityMainBinding activityMainBinding4 = binding;
        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding4.indicator.setSelected(false);
        ActivityMainBinding activityMainBinding5 = binding;
        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding5.tab0.setSelected(true);
        ActivityMainBinding activityMainBinding6 = binding;
        if (activityMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding6.tab0.setOnClickListener(v -> selectPage0(this, v));
        ActivityMainBinding activityMainBinding7 = binding;
        if (activityMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding7.tab1.setOnClickListener(v -> selectPage1(this, v));
        ActivityMainBinding activityMainBinding8 = binding;
        if (activityMainBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding8.tab2.setOnClickListener(v -> selectPage2(this, v));
        ActivityMainBinding activityMainBinding9 = binding;
        if (activityMainBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding9.tab3.setOnClickListener(v -> selectPage3(this, v));
        ActivityMainBinding activityMainBinding10 = binding;
        if (activityMainBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding10.viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            ActivityMainBinding activityMainBinding11 = binding;
                            if (activityMainBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            activityMainBinding11.tab0.setSelected(false);
                            ActivityMainBinding activityMainBinding12 = binding;
                            if (activityMainBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            activityMainBinding12.tab1.setSelected(false);
                            ActivityMainBinding activityMainBinding13 = binding;
                            if (activityMainBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            activityMainBinding13.tab3.setSelected(false);
                            ActivityMainBinding activityMainBinding14 = binding;
                            if (activityMainBinding14 != null) {
                                activityMainBinding14.tab2.setSelected(true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                        }
                        ActivityMainBinding activityMainBinding15 = binding;
                        if (activityMainBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        activityMainBinding15.tab0.setSelected(false);
                        ActivityMainBinding activityMainBinding16 = binding;
                        if (activityMainBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        activityMainBinding16.tab1.setSelected(false);
                        ActivityMainBinding activityMainBinding17 = binding;
                        if (activityMainBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        activityMainBinding17.tab3.setSelected(true);
                        ActivityMainBinding activityMainBinding18 = binding;
                        if (activityMainBinding18 != null) {
                            activityMainBinding18.tab2.setSelected(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                    }
                    ActivityMainBinding activityMainBinding19 = binding;
                    if (activityMainBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    activityMainBinding19.tab0.setSelected(false);
                    ActivityMainBinding activityMainBinding20 = binding;
                    if (activityMainBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    activityMainBinding20.tab1.setSelected(true);
                    ActivityMainBinding activityMainBinding21 = binding;
                    if (activityMainBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    activityMainBinding21.tab3.setSelected(false);
                    ActivityMainBinding activityMainBinding22 = binding;
                    if (activityMainBinding22 != null) {
                        activityMainBinding22.tab2.setSelected(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                }
                ActivityMainBinding activityMainBinding23 = binding;
                if (activityMainBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                activityMainBinding23.tab0.setSelected(true);
                ActivityMainBinding activityMainBinding24 = binding;
                if (activityMainBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                activityMainBinding24.tab1.setSelected(false);
                ActivityMainBinding activityMainBinding25 = binding;
                if (activityMainBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                activityMainBinding25.tab3.setSelected(false);
                ActivityMainBinding activityMainBinding26 = binding;
                if (activityMainBinding26 != null) {
                    activityMainBinding26.tab2.setSelected(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        visible.observe(this, visible -> _binding.container.setVisibility(visible ? View.VISIBLE : View.GONE));
        KeyboardUtils.registerSoftInputChangedListener(this, value -> updateVisible(this, value));
    }

    public final void setupStatusBar(int area) {
        ImmersionBar eventLogger = ImmersionBar.with(this);
        eventLogger.statusBarDarkFont(false);
        eventLogger.fitsSystemWindows(true);
        eventLogger.keyboardEnable(true, 18);
        eventLogger.init();
    }

    @Override
    public void onBackPressed() {
        try {
            if (pageIndex == 0) {
                moveTaskToBack(true);
                return;
            }
            ActivityMainBinding activityMainBinding = binding;
            if (activityMainBinding != null) {
                activityMainBinding.viewPager.setCurrentItem(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
        } catch (Exception e) {
            return;
        }
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final MutableLiveData<Boolean> getVisible() {
        return visible;
    }
}
