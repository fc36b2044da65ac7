package sdk.core.ui.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {

    private static Item item(int viewType, String title, boolean selected) {
        Item item = new Item();
        item.viewType = viewType;
        item.title = title;
        item.subtitle = title + " details";
        item.selected = selected;
        return item;
    }

    @Test
    public void headerAndRowsShowTheirTitlesAndATapTogglesTheSelection() {
        start.Consent.agree(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Item plain = item(0, "Plain", false);
        Item chosen = item(0, "Chosen", true);
        ItemAdapter adapter = new ItemAdapter();
        adapter.setItems(List.of(item(1, "Styles", false), plain, chosen));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 2000));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        assertEquals("Styles", ((TextView) list.getChildAt(0)).getText().toString());
        ItemAdapter.ItemViewHolder row = (ItemAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Plain details", row.subtitle.getText().toString());
        assertEquals(List.of(chosen), adapter.getSelectedItems());
        row.container.performClick();
        assertTrue(plain.selected && row.check.isSelected());
        ((ItemAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(2)).container.performClick();
        assertEquals(List.of(plain), adapter.getSelectedItems());
        assertEquals(2, adapter.indexOfTitle("Chosen"));
    }
}
