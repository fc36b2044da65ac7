package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import app.core.base.chat.model.SampleData;
import app.core.base.chat.model.SampleQuestion;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import stubs.server.ChatServer;

/** A chat room opened from its intent: asking and answering, reading aloud, deleting a message, example questions. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ChatServer server;
    private ChatActivity room;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer(ChatTestSupport.setUp().getString(R.string.chat_server_url));
        server.start();
        // every extra of the room is read under the same hidden key, so one value is its id, title and tip
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("", "room-5");
        room = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // the room shows the records it holds before anyone can type; a load landing after the answer replaced the list
        ChatTestSupport.settle();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.tearDown();
    }

    private List<ChatRecord> shown() {
        return room.messageAdapter.getRecords();
    }

    private View item(int index, int id) {
        return ChatTestSupport.row(room.messageList, index + room.messageAdapter.getHeaderLayoutCount()).findViewById(id);
    }

    private void askAndWait(String question) throws Exception {
        room.inputEditText.setText(question);
        room.sendButton.performClick();
        ChatTestSupport.waitFor(() -> shown().size() == 2);
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("room-5") == 2);
    }

    @Test
    public void asksAndReadsTheAnswerAloud() throws Exception {
        assertEquals("room-5", ((TextView) room.findViewById(R.id.history_title)).getText().toString());
        assertEquals("room-5", ((TextView) room.findViewById(R.id.room_tip_text)).getText().toString());
        askAndWait("what is a comet");
        assertEquals("what is a comet", shown().get(0).content);
        assertEquals(0, shown().get(1).isSend);
        assertTrue(shown().get(1).content, shown().get(1).content.startsWith("About"));
        assertEquals(1, server.requests.size());

        item(1, R.id.room_speak_button).performClick();
        assertEquals(shown().get(1).content, room.speechSynthesizer.text);
    }

    @Test
    public void refusesToAskWhileLoggedOut() {
        ChatTestSupport.answers.put("isEnabled", false);
        room.inputEditText.setText("a question");
        room.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown().isEmpty());
        assertTrue(server.requests.isEmpty());
        assertTrue(ChatTestSupport.calls.contains("AdService.setTag"));
    }

    @Test
    public void deletesAMessageFromItsMenu() throws Exception {
        askAndWait("something to delete");
        item(0, R.id.room_left_message).performLongClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.popup_delete).performClick();
        assertEquals(1, shown().size());
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("room-5") == 1);
        assertEquals(0, ChatTestSupport.saved("room-5").get(0).isSend);
    }

    @Test
    public void putsAnExampleQuestionIntoTheInput() {
        SampleQuestion example = new SampleQuestion();
        example.question = "Write a haiku about rain";
        room.conversation = new SampleData();
        room.conversation.sampleQuestions = new ArrayList<>(List.of(example));
        room.findViewById(R.id.room_sample_button).performClick();
        RecyclerView samples = ShadowDialog.getLatestDialog().findViewById(R.id.room_sample_list);
        samples.measure(0, 0);
        samples.layout(0, 0, 1080, 1000);
        samples.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Write a haiku about rain", ((EditText) room.findViewById(R.id.room_input_edit)).getText().toString());
    }
}
