package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import app.common.core.service.OrderService;
import app.module.base.account.AccountTestSupport;
import app.module.common.membership.ResIdLayout;
import trade.chatgpt.matrix.base.bean.VipOrder;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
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
    public void thePayPageListsTheOrdersAndPayingOneEndsUnpaid() throws Exception {
        vip.server.purchase("u1", "vip_year");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent(vip.app, WebActivity.class)).setup().get();

        WebActivity.clearAndSyncOrders(page);
        ChatTestSupport.waitFor(() -> page.getVipOrders().size() == 1);
        Object[] pushed = page.jsBuilder.pushed.get(page.jsBuilder.pushed.size() - 1);
        assertEquals(1, new org.json.JSONArray(((JSONObject) pushed[1]).getString("")).length());

        // the page asks to pay order u1-1 (its field names are hidden: here all empty)
        WebActivity.handleOrderAction(new JSONObject().put("", new JSONObject().put("", "u1-1")), page);
        int before = page.jsBuilder.pushed.size();
        ChatTestSupport.waitFor(() -> page.jsBuilder.pushed.size() == before + 1);
        assertFalse(((JSONObject) page.jsBuilder.pushed.get(before)[1]).getBoolean(""));
        assertEquals(page.getString(ResIdLayout.errorMessage), AccountTestSupport.lastToast());

        List<VipOrder> orders = OrderService.getInstance().queryOrders(1, 10).getItems();
        assertEquals(2, orders.size());
        assertEquals(0, orders.get(1).getOrderStatus());
        assertFalse(OrderService.getInstance().isReady(page));
    }

    @Test
    public void anUnknownOrderIsNotPaid() throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent(vip.app, WebActivity.class)).setup().get();
        WebActivity.handleOrderAction(new JSONObject().put("", new JSONObject().put("", "nope")), page);
        assertEquals(page.getString(ResIdLayout.errorMessage), AccountTestSupport.lastToast());
        assertEquals(0, OrderService.getInstance().queryOrders(1, 10).getItems().size());
    }
}
