package app.module.common.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.init.core.ServiceRegistry;
import app.lib.common.data.model.PageResult;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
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

  private static <T> T await(List<T> values, int count) throws InterruptedException {
    for (int i = 0; i < 100 && values.size() < count; i++) Thread.sleep(50);
    ShadowLooper.idleMainLooper();
    assertEquals(count, values.size());
    return values.get(count - 1);
  }

  @Test
  public void vipOnlyWhileTheServicesSaysPaidAndSignedIn() throws Exception {
    new SdkEventHandler().onPrivacyAgreementAgreed(app, true);
    OrderService vip = OrderService.getInstance();
    List<Boolean> changes = new CopyOnWriteArrayList<>();
    vip.addListener((enabled, time) -> changes.add(enabled));
    assertFalse(vip.isReady(app));

    long until = System.currentTimeMillis() + 3_600_000L;
    server.setPaid("u1", until);
    vip.refresh();
    assertTrue(await(changes, 1));
    assertTrue(vip.isReady(app));
    assertEquals(until, vip.getTimestamp());

    server.setPaid("u1", System.currentTimeMillis() - 1);
    vip.refresh();
    assertFalse(await(changes, 2));
    assertFalse(vip.isReady(app));

    server.setPaid("u1", until);
    vip.refresh();
    assertTrue(await(changes, 3));
    signedIn = false;
    vip.refresh();
    assertFalse(await(changes, 4));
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
