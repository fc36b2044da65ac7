package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.common.core.service.AppLifecycleListener;
import app.common.core.service.ContextInfoProvider;
import app.common.core.service.DataRepository;
import app.common.core.service.IntentLauncher;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import app.init.core.AttributionDelegate;
import app.init.core.AttributionNotifier;
import app.init.core.DefaultServiceRegistrant;
import app.init.core.Naturalness;
import app.init.core.ServiceRegistry;
import app.module.common.membership.SdkEventHandler;
import app.module.common.membership.ServiceBridge;
import com.calnofen.wnwdbotgptcts.R;
import com.calnofen.wnwdbotgptcts.constituencyAgonyo14.EvadeEvacuatec2Activity;
import com.pelnoren.app.module.AppInitializer;
import common.privacy.guard.core.PrivacyGuard;
import framework.modules.app.common.CommonComponent;
import framework.modules.app.core.CoreComponent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import platform.base.app.config.AppInfo;
import platform.base.app.config.ConversationStore;
import platform.base.app.config.privacy.PrivacyInfo;
import platform.base.app.config.privacy.PrivacyStore;
import platform.context.core.AppContext;
import support.data.repository.ConfigRepository;
import trade.chatgpt.matrix.app.ServiceRegistrant;

/** The splash: the privacy dialog, agreeing (progress, then the main screen's launch), declining, a second start. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Context> launched = new ArrayList<>();

  @Before
  public void registerServices() {
    AppContext.init(app);
    PrivacyStore.PROVIDER.getStore().reset(app);
    // App.collect() less ServiceModule (it needs MainActivity): each component's registrant, then the app's own
    List<AttributionDelegate> components = Arrays.asList(new CoreComponent(), new CommonComponent(),
        new SdkEventHandler(), new AppLifecycleListener(), new AppInitializer());
    new ServiceRegistrant(registry -> {
      for (AttributionDelegate component : components) component.provideServiceRegistrant().invoke(registry);
      return Unit.INSTANCE;
    }).invoke(ServiceRegistry.instance);
    // ServiceModule's IntentLauncher opens MainActivity: here one that records the launch
    ServiceRegistry.services.put(IntentLauncher.class, (IntentLauncher) (context, extra) -> {
      launched.add(context);
    });
  }

  private static View button(int id) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog.findViewById(id);
  }

  @Test
  public void componentsRegisterTheServicesOfTheStart() {
    assertTrue(DataRepository.getInstance() instanceof ConfigRepository);
    assertTrue(ServiceInfoProvider.getInstance() instanceof AppInfo);
    assertTrue(ContextInfoProvider.holder.get() instanceof PrivacyInfo);
    assertTrue(OrderService.getInstance() instanceof ServiceBridge);
  }

  @Test
  public void agreeingRunsTheProgressThenLaunchesTheMainScreen() {
    List<Naturalness> published = new ArrayList<>();
    AttributionNotifier.instance.subscribe(new AttributionNotifier.Listener() {
      @Override
      public void onAttribution(AttributionNotifier notifier, Naturalness attribution) {
        published.add(attribution);
      }
    });
    LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    assertEquals(View.INVISIBLE, activity.requireBinding().progressBar.getVisibility());
    button(R.id.privacyAccept).performClick();

    assertTrue(PrivacyStore.Companion.get().isAccepted(app));
    assertEquals(View.VISIBLE, activity.requireBinding().progressBar.getVisibility());
    assertTrue(launched.isEmpty());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(Arrays.asList(activity), launched);
    assertTrue(activity.isFinishing());
    assertEquals(Naturalness.NATURAL, ConversationStore.PROVIDER.getStore().loadConversation(app));
    assertEquals(Arrays.asList(Naturalness.NATURAL), published);
  }

  @Test
  public void decliningResetsConsentAndClosesTheSplash() {
    LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    button(R.id.privacyDecline).performClick();

    assertFalse(PrivacyStore.Companion.get().isAccepted(app));
    assertTrue(activity.isFinishing());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertTrue(launched.isEmpty());
  }

  @Test
  public void aSecondStartGoesPastTheDialog() {
    PrivacyStore.PROVIDER.getStore().accept(app);
    ShadowDialog.reset();
    LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    assertNull(ShadowDialog.getLatestDialog());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(Arrays.asList(activity), launched);
  }

  @Test
  public void beforeAgreementOnlyAllowedActivitiesStart() {
    int[] agreed = {0};
    PrivacyGuard.setCallback(new PrivacyGuard.Callback() {
      @Override public void onAgreed() { agreed[0]++; }
      @Override public Class<? extends Activity>[] getAllowedActivities() { return new Class[] {LoadingActivity.class}; }
      @Override public void onContextReady(Context context) {}
      @Override public boolean isAgreed() { return PrivacyStore.Companion.get().isAccepted(app); }
    });
    PrivacyGuard.init(app);
    assertTrue(Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().get().isFinishing());
    assertFalse(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());

    button(R.id.privacyAccept).performClick();
    PrivacyGuard.start(app);
    assertEquals(1, agreed[0]);
    assertFalse(Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().get().isFinishing());
  }
}
