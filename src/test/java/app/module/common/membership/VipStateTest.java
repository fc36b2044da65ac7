package app.module.common.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.client.core.feature.chat.ChatTestSupport;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.init.core.ServiceRegistry;
import app.lib.common.data.model.PageResult;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import platform.context.core.AppContext;
import stubs.server.VipServer;
import trade.chatgpt.matrix.base.bean.VipOrder;

/** The VIP state and orders that the screens read through OrderService, from the VIP/order service. */
@RunWith(RobolectricTestRunner.class)
public class VipStateTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final VipServer server = new VipServer(app);
  private boolean signedIn = true;

  @Before
  public void start() throws Exception {
    AppContext.init(app);
    server.start();
    // the account service (its own helper's work): signed in as u1 until the test signs out
    ServiceRegistry.services.put(AdService.class, Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {AdService.class}, (proxy, method, args) -> {
          switch (method.getName()) {
            case "isEnabled": return signedIn;
            case "getId": return "u1";
            case "getToken": return "t1";
            default: return null;
          }
        }));
    new SdkEventHandler().provideServiceRegistrant().invoke(ServiceRegistry.instance);
  }

  @After
  public void stop() {
    server.stop();
  }

  // what the VIP listeners heard after one refresh (the app may have added its own observers too)
  private Set<Boolean> refresh(OrderService vip, List<Boolean> heard) throws InterruptedException {
    heard.clear();
    vip.refresh();
    ChatTestSupport.waitFor(() -> !heard.isEmpty());
    return new HashSet<>(heard);
  }

  @Test
  public void vipOnlyWhileTheServiceSaysPaidAndSignedIn() throws Exception {
    new SdkEventHandler().onPrivacyAgreementAgreed(app, true);
    OrderService vip = OrderService.getInstance();
    List<Boolean> heard = new CopyOnWriteArrayList<>();
    vip.addListener((enabled, time) -> heard.add(enabled));
    assertFalse(vip.isReady(app));

    long until = System.currentTimeMillis() + 3_600_000L;
    server.setPaid("u1", until);
    assertEquals(Collections.singleton(true), refresh(vip, heard));
    assertTrue(vip.isReady(app));
    assertEquals(until, vip.getTimestamp());

    server.setPaid("u1", System.currentTimeMillis() - 1);
    assertEquals(Collections.singleton(false), refresh(vip, heard));
    assertFalse(vip.isReady(app));

    server.setPaid("u1", until);
    assertEquals(Collections.singleton(true), refresh(vip, heard));
    signedIn = false;
    assertEquals(Collections.singleton(false), refresh(vip, heard));
    assertEquals(0L, vip.getTimestamp());
  }

  @Test
  public void ordersArePagedAndPurchasesStayUnpaid() {
    for (int i = 0; i < 3; i++) server.purchase("u1", "vip_month");
    PageResult<VipOrder> first = OrderService.getInstance().queryOrders(1, 2);
    PageResult<VipOrder> second = OrderService.getInstance().queryOrders(2, 2);

    assertEquals(2, first.getItems().size());
    assertFalse(first.isLast());
    assertEquals("u1-3", second.getItems().get(0).getOrderId());
    assertTrue(second.isLast());
    assertEquals("VIP month", second.getItems().get(0).getGoodsName());
    assertEquals(0, second.getItems().get(0).getOrderStatus());
  }
}
