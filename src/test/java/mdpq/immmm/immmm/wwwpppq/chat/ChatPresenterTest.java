package mdpq.immmm.immmm.wwwpppq.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class ChatPresenterTest {
    private final List<String> shown = new ArrayList<>();
    private Application app;
    private ChatPresenter presenter;

    @Before
    public void setUp() throws Exception {
        app = ChatTestSupport.setUp();
        presenter = new ChatPresenter(app, new ChatView() {
            public void showLoading(boolean isLoading) {
                shown.add("loading " + isLoading);
            }

            public void addRecord(ChatRecord message) {
                shown.add("record " + message.content);
            }

            public void showStatus(int code) {
                shown.add("status " + code);
            }

            public void showReply(String reply, int code, String content) {
                shown.add("reply " + reply + " " + code + " " + content);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.tearDown();
    }

    @Test
    public void anUnreachableServiceGivesAReplyOfKindOneWithItsMessage() throws Exception {
        presenter.sendMessage("c", new JSONArray(), "");
        ChatTestSupport.waitFor(() -> shown.size() == 3);
        assertEquals("loading false", shown.get(0));
        assertEquals("status 0", shown.get(1));
        assertTrue(shown.get(2), shown.get(2).startsWith("reply -1 1 java.net.ConnectException"));
    }

    @Test
    public void pagesComeOldestFirstAndOnlyFromTheirChat() throws Exception {
        ChatTestSupport.off(() -> {
            ChatRecordDao dao = AppDatabase.getInstance(app).chatDao();
            for (int i = 1; i <= 150; i++) {
                dao.insert(new ChatRecord(i % 10 == 0 ? "other" : "c", "u", 0, i, "m" + i, i % 2));
            }
            return null;
        });
        List<List<ChatRecord>> pages = new ArrayList<>();
        presenter.loadRecent("c", pages::add);
        ChatTestSupport.waitFor(() -> pages.size() == 1);
        List<ChatRecord> recent = pages.get(0);
        assertEquals(100, recent.size());
        assertEquals("m149", recent.get(99).content);
        assertEquals("m39", recent.get(0).content);
        presenter.queryRecords("c", recent.get(0).id, 100, pages::add);
        ChatTestSupport.waitFor(() -> pages.size() == 2);
        List<ChatRecord> older = pages.get(1);
        assertEquals(35, older.size());
        assertEquals("m1", older.get(0).content);
        assertEquals("m38", older.get(34).content);
    }
}
