package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.calnofen.wnwdbotgptcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.client.core.feature.chat.ChatTestSupport;
import app.client.main.view.dialog.TipDialog;
import platform.base.app.config.ObfuscatedStrings;
import stubs.server.ChatServer;

/** Choosing a topic, style and page count; the pages come from the chat answer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PageSelectActivityTest {
    private Application app;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        app = ChatTestSupport.setUp();
        start.Consent.agree(app);
        SPUtils.getInstance().clear();
        server = new ChatServer(app.getString(R.string.chat_server_url));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.tearDown();
    }

    private PageSelectActivity generate(String topic, String count) {
        PageSelectActivity activity = Robolectric.buildActivity(PageSelectActivity.class).setup().get();
        activity.binding.etTopic.setText(topic);
        activity.binding.etCount.setText(count);
        activity.binding.pageStyle2.performClick();
        activity.binding.btnGenerate.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void generatedPagesOpenTheSelectionListAndTheGridButtonItsList() throws Exception {
        PageSelectActivity activity = generate("Travel", "3");
        ChatTestSupport.waitFor(activity::isFinishing);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectionListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Travel", opened.getStringExtra(ObfuscatedStrings.decode("")));
        assertEquals(3, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).contains("\"chatId\":\"3\""));

        PageSelectActivity again = Robolectric.buildActivity(PageSelectActivity.class).setup().get();
        again.binding.btnGridList.performClick();
        assertEquals(GridListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheFreeUseOnlyAMemberGeneratesOthersGetTheTip() throws Exception {
        SPUtils.getInstance().put(ObfuscatedStrings.decode(""), true);
        PageSelectActivity activity = generate("Travel", "2");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("") instanceof TipDialog);
        assertTrue(server.requests.isEmpty());

        ChatTestSupport.answers.put("isReady", true);
        PageSelectActivity member = generate("Travel", "2");
        ChatTestSupport.waitFor(member::isFinishing);
        assertEquals(2, server.requests.size());
    }

    @Test
    public void refusesAnEmptyTopicAndMoreThanTenPages() throws Exception {
        PageSelectActivity activity = generate("", "2");
        activity.binding.etCount.setText("11");
        assertEquals("", activity.binding.etCount.getText().toString());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.requests.isEmpty());
    }
}
