package trade.chatgpt.matrix.main.datebase;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecordDao;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = AppDatabase.getInstance(ChatTestSupport.setUp());
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.tearDown();
    }

    @Test
    public void creationsAreListedNewestFirstPerUser() throws Exception {
        List<CreationHistory> left = ChatTestSupport.off(() -> {
            db.chatDao().insert(new CreationHistory(null, "u1", "first", "a", 1, false));
            db.chatDao().insert(new CreationHistory(null, "u1", "second", "b", 2, true));
            db.chatDao().insert(new CreationHistory(null, "u2", "other", "c", 3, false));
            List<CreationHistory> mine = db.creationHistoryDao().getHistoryByUid("u1");
            assertEquals("second", mine.get(0).getTitle());
            db.creationHistoryDao().delete(mine.get(0));
            return db.creationHistoryDao().getHistoryByUid("u1");
        });
        assertEquals(1, left.size());
        assertEquals("first", left.get(0).getTitle());
    }

    @Test
    public void chatRecordsAreCollectedDeletedAndCleared() throws Exception {
        ChatTestSupport.off(() -> {
            ChatRecordDao dao = db.chatRecordDao();
            ChatRecord kept = new ChatRecord("c", "u", 0, 5, "answer", 0);
            kept.id = dao.insert(kept).intValue();
            dao.insert(new ChatRecord("c", "u", 0, 6, "question", 1));
            kept.isCollect = true;
            dao.update(kept);
            assertEquals("answer", dao.queryCollected().get(0).content);
            dao.deleteByContentAndTime("c", "question", 6).blockingAwait();
            assertEquals(1, dao.query("c", 10).size());
            db.getChatRecordDao().deleteAll().blockingAwait();
            assertEquals(0, dao.query("c", 10).size());
            return null;
        });
    }
}
