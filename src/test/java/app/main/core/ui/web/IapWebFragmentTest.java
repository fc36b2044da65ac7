package app.main.core.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.model.IAPResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import app.common.core.service.OrderService;
import chatgpt.VipTestSupport;
import mdpq.immmm.immmm.mpzmzzw.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class IapWebFragmentTest {
    private VipTestSupport vip;
    private final List<IAPResult> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        vip = new VipTestSupport();
    }

    @After
    public void tearDown() {
        vip.stop();
    }

    private IapWebFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IapWebFragment page = new IapWebFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void buyingThroughThePageEndsUnpaidAndAsksTheUserToStay() throws Exception {
        IapWebFragment page = open();
        assertTrue(page.getPageUrl().startsWith(page.getString(com.calnofen.wnwdbotgptcts.R.string.vip_page_url)));
        IAPPlugin.api.godsList(null, answers::add);
        ChatTestSupport.waitFor(() -> !answers.isEmpty());
        assertTrue(answers.get(0).ok);

        IAPPlugin.api.buyGoods(0, "vip_month", answers::add);
        ChatTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(0, OrderService.getInstance().queryOrders(1, 10).getItems().get(0).getOrderStatus());
        assertFalse(OrderService.getInstance().isReady(vip.app));
    }

    @Test
    public void theLoadingCoverGoesWhenTheFirstPageHasLoaded() {
        IapWebFragment page = open();
        page.webView.getTercelWebChromeClient().onReceivedTitle(page.webView, "VIP");
        page.webView.getTercelWebViewCient().onPageFinished(page.webView, page.getPageUrl());
        assertEquals(View.GONE, IapWebFragment.bindingOf(page).loadingLayout.getVisibility());
    }

    @Test
    public void buyingSignedOutOrdersNothing() throws Exception {
        vip.signedIn = false;
        open();
        IAPPlugin.api.buyGoods(0, "vip_month", answers::add);
        assertEquals(0, OrderService.getInstance().queryOrders(1, 10).getItems().size());
    }
}
