package app.client.core.feature.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnofen.wnwdbotgptcts.R;
import com.iflytek.cloud.SpeechSynthesizer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.chat.main.ui.adapter.ChatMessageAdapter;
import app.core.base.chat.model.ChatRoom;
import app.core.base.chat.model.IntHolder;
import chatgpt.ItemDetailActivity;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import stubs.server.ChatServer;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private ChatServer server;
    private AppCompatActivity activity;
    private ChatFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer(ChatTestSupport.setUp().getString(R.string.chat_server_url));
        server.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = ChatFragment.newInstance(0, "", null, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.tearDown();
    }

    private ChatMessageAdapter adapter() {
        return ChatFragment.Companion.getAdapter(fragment);
    }

    private List<ChatRecord> shown() {
        return adapter().getData();
    }

    private void ask(String question) {
        fragment.binding.inputEdit.setText(question);
        fragment.binding.sendLayout.performClick();
    }

    /** Asks and waits for the answer, and for the question's database id. */
    private void askAndWait(String question) throws Exception {
        ask(question);
        ChatTestSupport.waitFor(() -> shown().get(shown().size() - 1).isSend == 0);
        ChatTestSupport.waitFor(() -> shown().get(shown().size() - 2).id > 0);
    }

    /** A view of the given list item, or the item itself for id 0 (the list has the chat header in front). */
    private View item(int index, int id) {
        View item = ChatTestSupport.row(fragment.binding.recyclerView, index + adapter().getHeaderLayoutCount());
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void asksShowsTheAnswerAndKeepsBoth() throws Exception {
        ask("what is a comet");
        assertEquals("what is a comet", shown().get(0).content);
        ChatTestSupport.waitFor(() -> shown().size() == 2);
        String answer = shown().get(1).content;
        assertTrue(answer, answer.startsWith("About"));
        assertEquals(1, server.requests.size());
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 2);
        // the question and the answer are inserted by two tasks on RxJava's io pool, so either may get the lower id
        List<String> saved = ChatTestSupport.saved("").stream().map(r -> r.content).sorted().collect(Collectors.toList());
        assertEquals(Stream.of("what is a comet", answer).sorted().collect(Collectors.toList()), saved);
    }

    @Test
    public void refusesAnEmptyQuestionAndAsksForALogin() throws Exception {
        ask("   ");
        ChatTestSupport.answers.put("isEnabled", false);
        ask("a question while logged out");
        ShadowLooper.idleMainLooper();
        assertTrue(shown().isEmpty());
        assertTrue(server.requests.isEmpty());
        assertTrue(ChatTestSupport.calls.contains("AdService.setTag"));
        assertTrue(ChatTestSupport.saved("").isEmpty());
    }

    @Test
    public void showsTheErrorReplyWhenTheServiceIsDown() throws Exception {
        server.stop();
        ask("anyone there");
        ChatTestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // ToastUtils shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(toast.getText().toString(), toast.getText().toString().startsWith("java.net.ConnectException"));
        assertEquals(1, shown().size());
        assertEquals(View.VISIBLE, fragment.binding.sendLayout.getVisibility());
    }

    @Test
    public void loadsOlderMessagesWhenPulledUp() throws Exception {
        ChatTestSupport.off(() -> {
            AppDatabase.getInstance(activity).chatDao().insert(new ChatRecord("", "user-1", 0, 1, "an old question", 1));
            return AppDatabase.getInstance(activity).chatDao().insert(new ChatRecord("", "user-1", 0, 2, "an old answer", 0));
        });
        askAndWait("a new question");
        fragment.onUpFetch();
        ChatTestSupport.waitFor(() -> shown().size() == 4);
        assertEquals("an old question", shown().get(0).content);
        assertEquals("a new question", shown().get(2).content);
    }

    @Test
    public void stopsAReply() throws Exception {
        ask("a long story please");
        item(0, R.id.stop_button).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(shown().isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.sendLayout.getVisibility());
    }

    @Test
    public void selectsAndDeletesMessages() throws Exception {
        askAndWait("first");
        item(1, 0).performLongClick();
        assertEquals(View.VISIBLE, fragment.binding.selectBar.getVisibility());
        assertEquals(View.GONE, fragment.binding.inputLayout.getVisibility());
        fragment.binding.sendSelected.performClick();
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 1);
        assertEquals(1, shown().size());
        assertEquals(1, ChatTestSupport.saved("").size());
        fragment.binding.btnNewTopic.performClick();
        assertEquals(View.VISIBLE, fragment.binding.inputLayout.getVisibility());
    }

    @Test
    public void collectsAnAnswerAndOpensItsPage() throws Exception {
        askAndWait("what is tea");
        String answer = shown().get(1).content;
        item(1, R.id.collect_button).performClick();
        List<ChatRecord> collected = ChatTestSupport.off(() -> {
            for (int i = 0; i < 100 && AppDatabase.getInstance(activity).chatDao().queryCollected().isEmpty(); i++) {
                Thread.sleep(20);
            }
            return AppDatabase.getInstance(activity).chatDao().queryCollected();
        });
        assertEquals(answer, collected.get(0).content);
        assertEquals("what is tea", collected.get(0).question);
        item(1, R.id.detail_button).performClick();
        assertEquals(answer, Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void clearsTheConversationWhenAskedTo() throws Exception {
        askAndWait("something to forget");
        EventBus.getDefault().post(new IntHolder(1));
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 0);
        assertTrue(shown().isEmpty());
        assertTrue(ChatTestSupport.saved("").isEmpty());
    }

    @Test
    public void readsAnAnswerAloud() throws Exception {
        askAndWait("say hello");
        item(1, R.id.speak_button).performClick();
        assertEquals(shown().get(1).content, fragment.synthesizer.text);
        assertEquals(1 + adapter().getHeaderLayoutCount(), adapter().speakingPosition());
        ShadowLooper.idleMainLooper();
        assertEquals(-1, adapter().speakingPosition());
    }

    @Test
    public void takesAVoiceQuestion() {
        Shadows.shadowOf(activity.getApplication()).grantPermissions("");
        fragment.binding.micButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", fragment.binding.inputEdit.getText().toString());
    }

    @Test
    public void opensTheVipPage() {
        fragment.binding.titleBar.vipButton.performClick();
        assertTrue(ChatTestSupport.calls.contains("OrderService.openPage"));
        assertTrue(ChatTestSupport.calls.contains("OrderService.addCallback"));
    }

    @Test
    public void opensARoomOnAPageOfItsOwn() {
        ChatRoom room = new ChatRoom();
        room.roomName = "Poems";
        ItemDetailActivity.Companion.openPage(activity, "room-7", room);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, opened).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof ChatFragment);
    }
}
