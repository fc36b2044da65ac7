package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.base.chat.model.IntHolder;
import platform.base.app.config.ObfuscatedStrings;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private VipTestSupport vip;
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(IntHolder event) {
        posted.add(event.code());
    }

    @Before
    public void setUp() throws Exception {
        vip = new VipTestSupport();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        vip.stop();
    }

    @Test
    public void thePanelOpensTheVipPageSwitchesTheVoiceAndAsksBeforeClearing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment panel = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();

        panel.binding.firstRow.performClick();
        assertEquals("chatgpt.WebActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        panel.binding.headerText.performClick();
        assertEquals(List.of(2), posted);

        panel.binding.subtitleText.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ClearCacheDialog);
    }

    @Test
    public void aSecondTapOnTheHeaderSwitchesTheVoiceBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment panel = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        SPUtils flags = SPUtils.getInstance(ObfuscatedStrings.decode(""));
        boolean before = flags.getBoolean(ObfuscatedStrings.decode(""), false);
        panel.binding.headerText.performClick();
        assertEquals(!before, flags.getBoolean(ObfuscatedStrings.decode(""), false));
        panel.binding.headerText.performClick();
        assertEquals(before, flags.getBoolean(ObfuscatedStrings.decode(""), false));
    }
}
