package app.client.core.feature.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnofen.wnwdbotgptcts.R;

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

import app.chat.client.ui.databinding.SettingsBinding;
import app.core.base.chat.model.IntHolder;
import chatgpt.ClearCacheActivity;
import chatgpt.HistoryActivity;
import chatgpt.WebViewActivity;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

/** Issue 7 job 1: the mine tab on its own, in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final List<Integer> posted = new ArrayList<>();
    private AppCompatActivity activity;
    private MineFragment fragment;
    private SettingsBinding binding;

    @Subscribe
    public void onEvent(IntHolder holder) {
        posted.add(holder.value);
    }

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.setUp();
        ChatTestSupport.answers.put("getAppName", "Chat Assistant");
        ChatTestSupport.answers.put("getPrivacyUrl", "http://127.0.0.1/privacy");
        ChatTestSupport.answers.put("getAgreementUrl", "http://127.0.0.1/agreement");
        ChatTestSupport.answers.put("getChecksum", "http://127.0.0.1/policy");
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = fragment.getGetBinding();
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        ChatTestSupport.tearDown();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String opened(View link) {
        link.performClick();
        return next().getComponent().getClassName();
    }

    private String page(View link) {
        link.performClick();
        Intent intent = next();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("");
    }

    @Test
    public void showsTheAppAndOpensWhatEachLinkNames() {
        assertEquals("Chat Assistant", binding.versionText.getText().toString());
        assertEquals(View.GONE, binding.clearDataButton.getVisibility());
        assertEquals(HistoryActivity.class.getName(), opened(binding.historyView));
        assertEquals(ClearCacheActivity.class.getName(), opened(binding.feedbackButton));
        assertEquals("http://127.0.0.1/privacy", page(binding.privacyButton));
        assertEquals("http://127.0.0.1/agreement", page(binding.agreementButton));
        assertEquals("http://127.0.0.1/policy", page(binding.policyButton));
        binding.ordersView.performClick();
        binding.accountButton.performClick();
        assertTrue(ChatTestSupport.calls.toString(), ChatTestSupport.calls.contains("OrderService.openPage"));
        assertTrue(ChatTestSupport.calls.contains("OrderService.init"));
    }

    @Test
    public void aViewMadeAgainIsTheOneRefreshedOnResume() {
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(View.GONE, fragment.binding.clearDataButton.getVisibility());
    }

    @Test
    public void theShareDialogOpensTheLink() {
        binding.shareButton.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.share_open).performClick();
        assertEquals(activity.getString(R.string.share_link), next().getData().toString());
        assertTrue(!share.isShowing());
    }

    @Test
    public void clearDataEmptiesTheStoredChats() throws Exception {
        ChatTestSupport.off(() -> AppDatabase.getInstance(activity).chatDao().insert(new ChatRecord("", "user-1", 0, 1, "a question", 1)));
        binding.clearDataButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_confirm).performClick();
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 0);
        assertEquals(0, ChatTestSupport.count(""));
        assertEquals(List.of(1), posted);
        assertTrue(ChatTestSupport.calls.contains("AdService.loadAd"));
    }
}
