package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnofen.wnwdbotgptcts.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.chat.core.progress.history.HistoryAdapter;
import app.client.core.feature.chat.ChatTestSupport;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import trade.chatgpt.matrix.main.datebase.AppDatabase;
import trade.chatgpt.matrix.main.datebase.CreationHistory;

/** The saved chats' lists and the detail page. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = AppDatabase.getInstance(ChatTestSupport.setUp());
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.tearDown();
    }

    private void create(String user, String title, String content) throws Exception {
        ChatTestSupport.off(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO creationHistory (userId, title, content, createTime) VALUES (?, ?, ?, ?)",
                    new Object[]{user, title, content, System.currentTimeMillis()});
            return null;
        });
    }

    private static View row(RecyclerView list, int index) {
        return ChatTestSupport.row(list, index);
    }

    @Test
    public void collectedAnswersAreListedAndATapUncollectsOne() throws Exception {
        ChatTestSupport.off(() -> {
            ChatRecord answer = new ChatRecord("", "user-1", 0, 2, "tea is a drink", 0);
            answer.isCollect = true;
            answer.question = "what is tea";
            db.chatDao().insert(answer);
            return db.chatDao().insert(new ChatRecord("", "user-1", 0, 3, "not collected", 0));
        });
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.getBinding().list;
        ChatTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View card = row(list, 0);
        assertEquals("what is tea", ((TextView) card.findViewById(R.id.card_question)).getText().toString());
        assertEquals("tea is a drink", ((TextView) card.findViewById(R.id.card_content)).getText().toString());

        card.performClick();
        ChatTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(ChatTestSupport.off(() -> db.chatDao().queryCollected()).isEmpty());
    }

    @Test
    public void createdTextsAreListedOpenedAndTheSelectedOnesDeleted() throws Exception {
        create("user-1", "Poem", "roses are red");
        create("user-1", "Letter", "dear friend");
        create("someone-else", "Other", "not mine");
        ChatHistoryActivity activity = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        HistoryAdapter adapter = (HistoryAdapter) activity.binding.list.getAdapter();
        ChatTestSupport.waitFor(() -> adapter.getData().size() == 2);
        assertEquals(2, adapter.getData().size());

        // tapping a text opens it on its own page
        row(activity.binding.list, 0).findViewById(R.id.history_content).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), opened.getComponent().getClassName());
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class, opened).setup().get();
        CreationHistory shown = adapter.getData().get(0);
        assertEquals(shown.title, detail.binding.titleText.getText().toString());
        assertEquals(shown.content, detail.binding.contentText.getText().toString());
        assertEquals(String.valueOf(shown.content.length()), detail.binding.countText.getText().toString());

        // manage, select all, delete
        activity.binding.manage.performClick();
        assertEquals(View.VISIBLE, activity.binding.actions.getVisibility());
        activity.binding.selectAll.performClick();
        row(activity.binding.list, 0);
        assertEquals(activity.getString(R.string.history_deselect_all), activity.binding.selectAll.getText().toString());
        activity.binding.delete.performClick();
        assertTrue(adapter.getData().isEmpty());
        ChatTestSupport.waitFor(() -> count("user-1") == 0);
        assertEquals(0, count("user-1"));
        assertEquals(1, count("someone-else"));
    }

    @Test
    public void onlyTheCheckedTextsAreDeleted() throws Exception {
        ChatHistoryActivity activity = manageTwoTexts("Keep", "Drop");
        HistoryAdapter adapter = (HistoryAdapter) activity.binding.list.getAdapter();
        int drop = adapter.getData().get(0).title.equals("Drop") ? 0 : 1;
        row(activity.binding.list, drop).findViewById(R.id.history_check).performClick();
        activity.binding.delete.performClick();
        ChatTestSupport.waitFor(() -> count("user-1") == 1);
        List<CreationHistory> left = ChatTestSupport.off(() -> db.creationHistoryDao().getHistoryByUid("user-1"));
        assertEquals("Keep", left.get(0).title);
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void aRowShownForAnotherTextLeavesTheCheckOfTheOneItShowedBefore() throws Exception {
        ChatHistoryActivity activity = manageTwoTexts("One", "Two");
        HistoryAdapter adapter = (HistoryAdapter) activity.binding.list.getAdapter();
        View first = row(activity.binding.list, 0);
        first.findViewById(R.id.history_check).performClick();
        // the list reuses the row's view for the other, unchecked text
        adapter.onBindViewHolder((BaseViewHolder) activity.binding.list.getChildViewHolder(first), 1);
        assertTrue(adapter.getData().get(0).isSelect);
    }

    // the created-texts screen with two of the user's texts, in manage mode
    private ChatHistoryActivity manageTwoTexts(String first, String second) throws Exception {
        create("user-1", first, first.toLowerCase());
        create("user-1", second, second.toLowerCase());
        ChatHistoryActivity activity = Robolectric.buildActivity(ChatHistoryActivity.class).setup().get();
        ChatTestSupport.waitFor(() -> activity.binding.list.getAdapter().getItemCount() == 2);
        activity.binding.manage.performClick();
        return activity;
    }

    private int count(String user) {
        try {
            return ChatTestSupport.off(() -> db.creationHistoryDao().getHistoryByUid(user)).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
