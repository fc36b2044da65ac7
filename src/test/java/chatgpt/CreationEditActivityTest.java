package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.chat.core.progress.history.HistoryAdapter;
import app.client.core.feature.chat.ChatTestSupport;
import platform.base.app.config.ObfuscatedStrings;
import stubs.server.ChatServer;
import trade.chatgpt.matrix.main.bean.CreationItemBean;
import trade.chatgpt.matrix.main.datebase.AppDatabase;
import trade.chatgpt.matrix.main.datebase.CreationHistory;

/** Writing from a template, the result from the chat answer stand-in, kept as a creation. */
@RunWith(RobolectricTestRunner.class)
public class CreationEditActivityTest {
    private Application app;
    private ChatServer server;
    private ActivityController<CreationEditActivity> controller;
    private CreationEditActivity activity;

    @Before
    public void setUp() throws Exception {
        app = ChatTestSupport.setUp();
        start.Consent.agree(app);
        server = new ChatServer(app.getString(R.string.chat_server_url));
        server.start();
        Intent intent = new Intent(app, CreationEditActivity.class).putExtra(ObfuscatedStrings.decode(""),
                new CreationItemBean("Essay", 300, "about what", "Write an essay", 7));
        controller = Robolectric.buildActivity(CreationEditActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.tearDown();
    }

    private void ask(String words, String prompt) {
        activity.binding.numberInput.setText(words);
        activity.binding.promptInput.setText(prompt);
        activity.binding.sendButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private int count() {
        try {
            return saved().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<CreationHistory> saved() throws Exception {
        return ChatTestSupport.off(() -> AppDatabase.getInstance(app).creationHistoryDao().getHistoryByUid("user-1"));
    }

    @Test
    public void theResultComesFromTheServiceIsShownKeptAndListed() throws Exception {
        ask("200", "my summer");
        ChatTestSupport.waitFor(() -> activity.binding.resultLayout.getVisibility() == View.VISIBLE);
        String result = activity.binding.resultText.getText().toString();
        assertTrue(result, result.startsWith("About"));
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).contains("\"chatId\":\"7\""));
        List<CreationHistory> kept = saved();
        assertEquals(1, kept.size());
        assertEquals("Essay", kept.get(0).title);
        assertEquals(result, kept.get(0).content);

        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        HistoryAdapter adapter = (HistoryAdapter) history.binding.list.getAdapter();
        ChatTestSupport.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(result, adapter.getData().get(0).content);
    }

    @Test
    public void refusesEmptyOrZeroFieldsAndAQuestionTooSoon() throws Exception {
        ask("", "my summer");
        assertEquals(app.getString(R.string.creation_empty_word_count), toast());
        ask("0", "my summer");
        assertEquals(app.getString(R.string.creation_invalid_word_count), toast());
        ask("200", "  ");
        assertEquals(app.getString(R.string.creation_empty_prompt), toast());
        assertTrue(server.requests.isEmpty());
        ask("200", "my summer");
        ChatTestSupport.waitFor(() -> server.requests.size() == 1);
        ask("200", "my winter");
        assertEquals(app.getString(R.string.request_too_frequent), toast());
        ChatTestSupport.waitFor(() -> activity.binding.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aWordCountThatIsNoIntIsRefused() {
        ask("99999999999", "my summer");
        assertEquals(app.getString(R.string.creation_invalid_word_count), toast());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void aResultThatComesWhileTheScreenIsAwayIsShownOnReturn() throws Exception {
        ask("200", "my summer");
        controller.pause().stop().saveInstanceState(new Bundle());
        ChatTestSupport.waitFor(() -> count() == 1);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.binding.resultLayout.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ObfuscatedStrings.decode("")));
    }

    @Test
    public void aFailureThatComesWhileTheScreenIsAwayClosesTheProgress() throws Exception {
        ask("200", "my summer");
        controller.pause().stop().saveInstanceState(new Bundle());
        activity.onResultUpdate("-1", "java.net.SocketTimeoutException");
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ObfuscatedStrings.decode("")));
    }

    @Test
    public void aFailedRequestIsToldAndNothingIsKept() throws Exception {
        server.stop();
        ask("200", "my summer");
        ChatTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(toast(), toast().startsWith("java.net.ConnectException"));
        assertEquals(View.GONE, activity.binding.resultLayout.getVisibility());
        assertTrue(saved().isEmpty());
    }
}
