package app.chat.main.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import app.client.core.feature.chat.ChatTestSupport;
import app.core.base.chat.model.Node;
import app.core.base.chat.model.Option;
import app.core.base.chat.model.Section;
import app.main.core.store.QuestionStore;
import chatgpt.DetailActivity2;
import kotlin.Unit;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;

/** Sections and their options, kept per account: choosing options marks their section; an option opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ItemSelectAdapterTest {
    private AppCompatActivity activity;
    private RecyclerView list;
    private final ItemSelectAdapter adapter = new ItemSelectAdapter();
    private final List<Boolean> allChosen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = ChatTestSupport.setUp();
        Utils.init(app);
        QuestionStore.INSTANCE.addItem(new Section("Colours", "Pick colours", options("red.png", "blue.png")));
        QuestionStore.INSTANCE.addItem(new Section("Shapes", "Pick shapes", options("circle.png")));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setSelectionListener(all -> {
            allChosen.add(all);
            return Unit.INSTANCE;
        });
        adapter.addItems(QuestionStore.INSTANCE.flatten());
    }

    @After
    public void tearDown() throws Exception {
        QuestionStore.INSTANCE.clear();
        ChatTestSupport.tearDown();
    }

    private static ArrayList<Option> options(String... texts) {
        ArrayList<Option> options = new ArrayList<>();
        for (String text : texts) {
            options.add(new Option(text, text, 0));
        }
        return options;
    }

    private View row(int position) {
        return ChatTestSupport.row(list, position);
    }

    @Test
    public void choosingEveryOptionOfASectionMarksIt() {
        List<Node> nodes = adapter.getItems();
        assertEquals(5, nodes.size());
        assertEquals(0, ((Option) nodes.get(2)).getScore());
        assertEquals(3, ((Option) nodes.get(4)).getScore());
        adapter.setMode(1);

        row(1).performClick();
        assertTrue(nodes.get(1).isFlag());
        assertFalse(nodes.get(0).isFlag());
        row(2).performClick();
        assertTrue(nodes.get(0).isFlag());
        assertEquals(List.of(false, false), allChosen);

        row(3).performClick();
        assertTrue(nodes.get(4).isFlag());
        assertEquals(true, allChosen.get(2));
        row(2).performClick();
        assertFalse(nodes.get(0).isFlag());

        adapter.removeSelectedItems();
        assertEquals(2, adapter.getItemCount());
        assertEquals("blue.png", ((Section) nodes.get(0)).getOptions().get(0).getText());
    }

    @Test
    public void anOptionBelowARemovedRowStillMarksItsSection() {
        adapter.setMode(1);
        row(1).performClick();
        adapter.removeSelectedItems();
        row(3).performClick();
        assertTrue(adapter.getItems().get(2).isFlag());
    }

    @Test
    public void browsingAnOptionOpensItsPage() {
        row(0);
        assertEquals("Pick colours", ((TextView) row(0).findViewById(R.id.group_title)).getText().toString());
        row(4).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        DetailActivity2 page = Robolectric.buildActivity(DetailActivity2.class, opened).setup().get();
        assertEquals("circle.png", ((TextView) page.findViewById(R.id.detail_text)).getText().toString());
    }

    @Test
    public void aKeptCardReportsWhichOneWasTapped() {
        CardAdapter cards = new CardAdapter();
        cards.getItems().add(new ChatRecord("", "user-1", 0, 1, "Tea is a drink.", 0));
        cards.getItems().get(0).question = "What is tea?";
        List<Integer> tapped = new ArrayList<>();
        cards.setOnItemClick(index -> {
            tapped.add(index);
            return Unit.INSTANCE;
        });
        list.setAdapter(cards);
        View card = row(0);
        assertEquals("What is tea?", ((TextView) card.findViewById(R.id.card_question)).getText().toString());
        card.performClick();
        assertEquals(List.of(0), tapped);
    }
}
