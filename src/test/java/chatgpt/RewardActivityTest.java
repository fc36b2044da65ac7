package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.client.core.feature.chat.ChatTestSupport;
import app.common.core.service.OrderService;
import app.core.common.entry.Constants;
import trade.chatgpt.matrix.base.bean.VipOrder;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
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
    public void aPurchaseReachesTheOrderServiceAndEndsUnpaid() throws Exception {
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class,
                new Intent(vip.app, RewardActivity.class)).setup().get();
        assertEquals(activity.getString(Constants.actionDone), activity.binding.actionText.getText().toString());

        activity.binding.payButton.performClick();
        assertTrue(activity.pending);
        ChatTestSupport.waitFor(() -> !activity.pending);

        VipOrder order = OrderService.getInstance().queryOrders(1, 10).getItems().get(0);
        assertEquals("VIP month", order.getGoodsName());
        assertEquals(0, order.getOrderStatus());
        assertFalse(OrderService.getInstance().isReady(activity));
    }
}
