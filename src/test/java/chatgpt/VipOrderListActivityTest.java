package chatgpt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.client.core.feature.chat.ChatTestSupport;
import client.app.main.res.ViewIds;
import client.app.main.vip.adapter.VipOrderAdapter;

@RunWith(RobolectricTestRunner.class)
public class VipOrderListActivityTest {
    private VipTestSupport vip;

    @Before
    public void setUp() throws Exception {
        vip = new VipTestSupport();
    }

    @After
    public void tearDown() {
        vip.stop();
    }

    @Test
    public void showsTheUsersOrdersPaged() throws Exception {
        for (int i = 0; i < 12; i++) vip.server.purchase("u1", "vip_month");
        vip.server.purchase("u2", "vip_year");
        VipOrderListActivity activity = Robolectric.buildActivity(VipOrderListActivity.class,
                new Intent(vip.app, VipOrderListActivity.class)).setup().get();
        VipOrderAdapter adapter = activity.adapter;
        ChatTestSupport.waitFor(() -> adapter.getData().size() == 10);
        assertEquals("Ann", activity.binding.nameText.getText().toString());
        assertEquals(View.GONE, activity.binding.timeText.getVisibility());

        activity.loadOrders();
        ChatTestSupport.waitFor(() -> adapter.getData().size() == 12);
        assertEquals("u1-12", adapter.getData().get(11).getOrderId());

        BaseViewHolder row = adapter.onCreateViewHolder(activity.binding.recyclerView, 0);
        adapter.onBindViewHolder(row, 2);
        assertEquals("u1-3", ((TextView) row.getView(ViewIds.order)).getText().toString());
        // (copying asks for the system service by a hidden, here empty, name: no clipboard)
        // the orders stay unpaid: no state badge
        assertEquals(View.INVISIBLE, row.getView(ViewIds.iv_over_time).getVisibility());
    }
}
