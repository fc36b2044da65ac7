package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.common.ui.databinding.FragmentAccountBinding;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    private VipTestSupport vip;

    @Before
    public void setUp() throws Exception {
        vip = new VipTestSupport();
    }

    @After
    public void tearDown() {
        vip.stop();
    }

    @Test
    public void showsTheUserAndTheVipBadgeOnlyWhenPaid() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentAccountBinding binding = fragment.binding;
        assertEquals("Ann", binding.titleView.getText().toString());
        assertEquals(View.INVISIBLE, binding.badgeView.getVisibility());

        vip.setPaid();
        assertEquals(View.VISIBLE, binding.badgeView.getVisibility());
        assertEquals(View.VISIBLE, binding.usageView.getVisibility());

        binding.rewardButton.performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
