package mdpq.immmm.immmm.wwwpppq.dAq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.calnofen.wnwdbotgptcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.chat.main.ui.adapter.ImageGridAdapter;
import app.chat.main.ui.adapter.ItemListAdapter;
import app.client.core.feature.chat.ChatTestSupport;
import app.common.core.service.DataRepository;
import app.core.base.chat.model.QuestionItem;
import app.init.core.ServiceRegistry;
import app.main.core.store.ItemStore;
import chatgpt.ItemDetailActivity;
import support.data.repository.ConfigRepository;

/** The question catalogue: groups from the settings store, favourites kept per account, search, opening a question. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchFragmentTest {
    private AppCompatActivity activity;
    private ChatSearchFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = ChatTestSupport.setUp();
        ServiceRegistry.services.put(DataRepository.class, ConfigRepository.INSTANCE);
        // the utility library sets itself up on the main thread (in the app, the chat tab uses it first)
        Utils.init(app);
        app.getSharedPreferences(ConfigRepository.FILE, Context.MODE_PRIVATE).edit().putString("plans",
                "[{\"classifyTitle\":\"Drinks\",\"classifyId\":\"d\",\"list\":[" + question("Green tea", "q-tea") + ","
                        + question("Cake", "q-cake") + "]},{\"classifyTitle\":\"Words\",\"classifyId\":\"w\",\"list\":["
                        + question("Poems", "q-poems") + "]}]").commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new ChatSearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ChatTestSupport.waitFor(() -> fragment.binding.sLLikeYouLists.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() throws Exception {
        ItemStore.INSTANCE.clear();
        ChatTestSupport.tearDown();
    }

    private static String question(String title, String room) {
        return "{\"chatRoomId\":\"" + room + "\",\"title\":\"" + title + "\",\"hint\":\"about " + title
                + "\",\"defaultQuestion\":\"Tell me about " + title + "\"}";
    }

    private static View row(RecyclerView list, int position) {
        return ChatTestSupport.row(list, position);
    }

    private List<String> questionsShown() {
        List<String> titles = new ArrayList<>();
        for (QuestionItem item : ((ImageGridAdapter) fragment.binding.sLLikeYouLists.getAdapter()).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private void makeTheViewAgain() {
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void aViewMadeAgainIsTheOneThatAnswers() {
        makeTheViewAgain();
        fragment.binding.bgGame.performClick();
        assertEquals(View.VISIBLE, fragment.binding.bgDev.getVisibility());
    }

    @Test
    public void aViewMadeAgainShowsEachGroupOnce() throws Exception {
        makeTheViewAgain();
        RecyclerView groups = fragment.binding.personLists;
        ChatTestSupport.waitFor(() -> groups.getAdapter().getItemCount() > 4);
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals(3, questionsShown().size());
    }

    @Test
    public void showsTheGroupsKeepsAFavouriteAndOpensAQuestion() throws Exception {
        RecyclerView groups = fragment.binding.personLists;
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals(3, questionsShown().size());
        row(groups, 3).performClick();
        assertEquals(List.of("Poems"), questionsShown());

        View poems = row(fragment.binding.sLLikeYouLists, 0);
        poems.findViewById(R.id.grid_frame).performClick();
        assertEquals("Poems", ItemStore.INSTANCE.load().get(0).getTitle());
        row(groups, 1).performClick();
        assertEquals(List.of("Poems"), questionsShown());

        row(fragment.binding.sLLikeYouLists, 0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("q-poems", opened.getStringExtra("sessionId"));
        assertEquals("Tell me about Poems", ((QuestionItem) opened.getSerializableExtra("question")).getDefaultQuestion());
    }

    @Test
    public void unmarkingAFavouriteInItsGroupTakesItOut() throws Exception {
        row(fragment.binding.sLLikeYouLists, 0).findViewById(R.id.grid_frame).performClick();
        row(fragment.binding.personLists, 1).performClick();
        assertEquals(1, questionsShown().size());
        row(fragment.binding.sLLikeYouLists, 0).findViewById(R.id.grid_frame).performClick();
        assertTrue(questionsShown().isEmpty());
        assertTrue(ItemStore.INSTANCE.load().isEmpty());
    }

    @Test
    public void searchesByTheLettersOfTheQuery() {
        fragment.binding.bgGame.performClick();
        assertEquals(View.VISIBLE, fragment.binding.bgDev.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.tagLists.getVisibility());
        fragment.binding.editText.setText("tea");
        ItemListAdapter results = (ItemListAdapter) fragment.binding.tagLists.getAdapter();
        assertEquals(3, results.getItems().size());
        assertEquals("Green tea", results.getItems().get(0).getTitle());
        assertEquals("Cake", results.getItems().get(1).getTitle());
        assertEquals("Green tea", ((TextView) row(fragment.binding.tagLists, 0).findViewById(R.id.question_title)).getText().toString());

        fragment.binding.editText.setText("xyz");
        assertTrue(results.getItems().isEmpty());
        fragment.binding.alertText.performClick();
        assertEquals(View.GONE, fragment.binding.tagLists.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.bgGame.getVisibility());
    }
}
