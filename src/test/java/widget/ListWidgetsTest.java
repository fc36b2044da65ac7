package widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.client.core.main.dialog.SpacingItemDecoration;
import widget.list.adapter.ContainerViewHolder;
import widget.list.adapter.ExpandableAdapter;

/** An expandable adapter's container rows in a list, spaced by SpacingItemDecoration (none under the last). */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {

    static class Rows extends ExpandableAdapter {
        @Override public boolean isExpandable() { return false; }
        @Override public void bindHeader(ContainerViewHolder holder) { }
        @Override public Parcelable saveState() { return Bundle.EMPTY; }
        @Override public void restoreState(Parcelable savedState) { }
        @Override public int getItemCount() { return 3; }
        @Override public void onBindViewHolder(ContainerViewHolder holder, int position) {
            holder.getContainer().setTag(position);
        }
        @Override public ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
            return new ContainerViewHolder(container) {
                @Override public FrameLayout getContainer() { return container; }
            };
        }
    }

    @Test
    public void everyRowButTheLastIsSpacedBelow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new SpacingItemDecoration(7));
        list.setAdapter(new Rows());
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(i, row.getTag());
            assertEquals(i < 2 ? 7 : 0, list.getLayoutManager().getBottomDecorationHeight(row));
        }
    }
}
