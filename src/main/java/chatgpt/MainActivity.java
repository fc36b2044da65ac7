/*
 * Hosts the main screen: a ViewPager with four tab pages, a tab strip, and a container whose
 * visibility follows the soft keyboard. Tab clicks call setCurrentItem, and the pager's
 * onPageSelected then records pageIndex and leaves only the matching tab selected. The keyboard
 * listener feeds each reported value through updateVisible into the visible LiveData, and an
 * observer turns that value into VISIBLE or GONE on the container. Back navigation uses pageIndex:
 * from page 0 the task moves to the background; from any other page the pager returns to page 0.
 * binding is assigned at the start of view setup, and each later access checks for null and throws
 * an uninitialized-property exception if it is missing.
 */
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
    /**
     * Holds the last position given to onPageSelected. It starts at 0, matching the initially
     * selected tab0, and onBackPressed reads it.
     */
    public int pageIndex;
    /**
     * Null until bindViews assigns it. Every access is guarded by an Intrinsics check, so a use
     * before bindViews throws instead of causing a NullPointerException.
     */
    public ActivityMainBinding binding;
    /**
     * Starts at true in the constructor, so the container is shown until the first keyboard report
     * arrives.
     */
    public MutableLiveData<Boolean> visible;

    static {
        ObfuscatedStrings.decode("");
    }

    public MainActivity() {
        new Gson();
        visible = new MutableLiveData<>(true);
    }

    /**
     * The false argument jumps to page 1 without animating. The page change listener then moves
     * the tab highlight, so this method never touches the tabs itself.
     */
    public static final void selectPage1(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(1, false);
    }

    /**
     * Same as selectPage1 but for page 2. Tab highlighting is again left to onPageSelected.
     */
    public static final void selectPage2(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(2, false);
    }

    /**
     * Jumps to page 3, the last of the four pages. The listener's fall-through branch selects
     * tab3.
     */
    public static final void selectPage3(MainActivity activity, View view) {
        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        activityMainBinding.viewPager.setCurrentItem(3, false);
    }

    /**
     * Returns to page 0 without animation; onPageSelected then resets pageIndex to 0.
     */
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
        // Example: a report of 0 sets true and the container shows; 51 sets false and the observer
        // sets it to GONE. Exactly 50 still counts as shown.
        activity.getVisible().setValue(i <= 50);
    }

    @Override
    public ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    /**
     * The order matters: binding is stored before any use of it, the adapter is attached before
     * the listener, and the listeners on visible and the keyboard come last.
     */
    @Override
    public void bindViews(ActivityMainBinding _binding, Bundle savedInstanceState) {
        // Kotlin's default-argument mask 4 sets bit 2, so the third argument, passed as null,
        // takes its declared default.
        OrderService.OrderServiceDefaults.setLimits$default(OrderService.Companion.getInstance(), MessageType.orderIcon, MessageType.orderBackground, null, 4, null);
        AdService.Companion.getInstance().register(DeleteAccountActivity.class);
        binding = _binding;
        setupStatusBar(ResIds.mainArea);
        TabPagerAdapter adapter = new TabPagerAdapter(this);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.viewPager.setAdapter(adapter);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        // A limit of 3 keeps up to three pages alive on each side of the current one. With four
        // pages, every page stays created whichever one is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.viewPager.setScrollable(false);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.indicator.setSelected(false);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        // Matches the initial state, page 0 and pageIndex 0, because onPageSelected has not fired
        // yet.
        binding.tab0.setSelected(true);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.tab0.setOnClickListener(v -> selectPage0(this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.tab1.setOnClickListener(v -> selectPage1(this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.tab2.setOnClickListener(v -> selectPage2(this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.tab3.setOnClickListener(v -> selectPage3(this, v));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
            throw null;
        }
        binding.viewPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            binding.tab0.setSelected(false);
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            binding.tab1.setSelected(false);
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                            binding.tab3.setSelected(false);
                            if (binding != null) {
                                binding.tab2.setSelected(true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                                throw null;
                            }
                        }
                        // Reached for any position other than 0, 1 or 2; with four pages that is
                        // page 3.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        binding.tab0.setSelected(false);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        binding.tab1.setSelected(false);
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                        binding.tab3.setSelected(true);
                        if (binding != null) {
                            binding.tab2.setSelected(false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                            throw null;
                        }
                    }
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    binding.tab0.setSelected(false);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    binding.tab1.setSelected(true);
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                    binding.tab3.setSelected(false);
                    if (binding != null) {
                        binding.tab2.setSelected(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                        throw null;
                    }
                }
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                binding.tab0.setSelected(true);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                binding.tab1.setSelected(false);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
                binding.tab3.setSelected(false);
                if (binding != null) {
                    binding.tab2.setSelected(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(ObfuscatedStrings.decode(""));
                    throw null;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The observation is tied to this activity's lifecycle, so updates stop once it is
        // destroyed. A true value maps to VISIBLE and a false value to GONE.
        visible.observe(this, visible -> _binding.container.setVisibility(visible ? View.VISIBLE : View.GONE));
        // Each keyboard report goes through updateVisible. onDestroy unregisters this listener for
        // the window.
        KeyboardUtils.registerSoftInputChangedListener(this, value -> updateVisible(this, value));
    }

    /**
     * The area argument is not read by this body. dark font set to false gives light status icons,
     * and fitsSystemWindows pads the content below the status bar.
     */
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
            // On page 0, moveTaskToBack(true) sends the whole task to the background instead of
            // finishing the activity.
            if (pageIndex == 0) {
                moveTaskToBack(true);
                return;
            }
            ActivityMainBinding activityMainBinding = binding;
            if (activityMainBinding != null) {
                // The one-argument setCurrentItem animates back to page 0, and onPageSelected then
                // resets pageIndex and the tabs. An exception from this block is caught and back
                // press does nothing.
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
        // Removes the listener registered in bindViews, so keyboard reports stop reaching this
        // destroyed activity's LiveData.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Used by updateVisible to post the computed visibility.
     */
    public final MutableLiveData<Boolean> getVisible() {
        return visible;
    }
}
