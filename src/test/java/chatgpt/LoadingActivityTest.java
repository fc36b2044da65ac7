package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.client.core.feature.chat.ChatFragment;
import app.client.core.feature.chat.ChatTestSupport;
import app.client.core.feature.chat.TopicsFragment;
import app.client.core.feature.chat.MineFragment;
import mdpq.immmm.immmm.wwwpppq.dAq.ChatSearchFragment;
import stubs.server.CollectorServer;

import app.common.core.service.ContextInfoProvider;
import app.common.core.service.DataRepository;
import app.common.core.service.IntentLauncher;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import app.core.common.entry.ActivityNavigator;
import app.init.core.AttributionNotifier;
import app.init.core.Naturalness;
import app.module.common.membership.ServiceBridge;
import com.calnofen.wnwdbotgptcts.R;
import com.calnofen.wnwdbotgptcts.constituencyAgonyo14.EvadeEvacuatec2Activity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import platform.base.app.config.AppInfo;
import platform.base.app.config.AttributionStore;
import platform.base.app.config.privacy.PrivacyInfo;
import platform.base.app.config.privacy.PrivacyStore;
import support.data.repository.ConfigRepository;

/** The start: the services the app's components register, the privacy dialog, agreeing (progress, then the main screen, its tabs and their events at the collector), declining, a second start. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void resetConsent() {
    PrivacyStore.PROVIDER.getStore().reset(app);
  }

  /** The activity that the app asked Android to start last, as Android would create it. */
  private Activity next() {
    Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
    assertNotNull(intent);
    try {
      return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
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
    assertTrue(IntentLauncher.holder.get() instanceof ActivityNavigator);
  }

  @Test
  public void agreeingRunsTheProgressThenLaunchesTheMainScreen() throws Exception {
    List<Naturalness> published = new ArrayList<>();
    AttributionNotifier.instance.subscribe(new AttributionNotifier.Listener() {
      @Override
      public void onAttribution(AttributionNotifier notifier, Naturalness attribution) {
        published.add(attribution);
      }
    });
    CollectorServer collector = new CollectorServer(app);
    collector.start();
    try {
      LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
      assertEquals(View.INVISIBLE, activity.requireBinding().progressBar.getVisibility());
      button(R.id.privacyAccept).performClick();

      assertTrue(PrivacyStore.Companion.get().isAccepted(app));
      assertEquals(View.VISIBLE, activity.requireBinding().progressBar.getVisibility());
      assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      assertTrue(activity.isFinishing());
      assertEquals(Naturalness.NATURAL, AttributionStore.PROVIDER.getStore().loadAttribution(app));
      assertEquals(Arrays.asList(Naturalness.NATURAL), published);

      // the main screen: four tabs, the chat tab first; a tap shows its tab's screen
      MainActivity main = (MainActivity) next();
      TextView[] tabs = {main.binding.tab0, main.binding.tab1, main.binding.tab2, main.binding.tab3};
      Class<?>[] screens = {ChatFragment.class, TopicsFragment.class, ChatSearchFragment.class, MineFragment.class};
      assertTrue(tabs[0].isSelected());
      for (int tab = 3; tab >= 0; tab--) {
        tabs[tab].performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(tab, main.binding.viewPager.getCurrentItem());
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertTrue(screens[tab].isInstance(shown) && shown.isResumed());
        for (int other = 0; other < 4; other++) {
          assertEquals(other == tab, tabs[other].isSelected());
        }
      }
      // the tabs' screens report their events through the app's reporting: the collector holds them
      ChatTestSupport.waitFor(() -> collector.getRecords().stream().filter(r -> r.contains("ClickEvent")).count() >= 2);
    } finally {
      collector.stop();
    }
  }

  @Test
  public void decliningResetsConsentAndClosesTheSplash() {
    LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    button(R.id.privacyDecline).performClick();

    assertFalse(PrivacyStore.Companion.get().isAccepted(app));
    assertTrue(activity.isFinishing());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertNull(Shadows.shadowOf(app).peekNextStartedActivity());
  }

  @Test
  public void aSecondStartGoesPastTheDialog() {
    PrivacyStore.PROVIDER.getStore().accept(app);
    ShadowDialog.reset();
    LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
    assertNull(ShadowDialog.getLatestDialog());
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertTrue(next() instanceof MainActivity);
  }

  @Test
  public void beforeAgreementOnlyAllowedActivitiesStart() {
    assertTrue(Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().get().isFinishing());
    assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    assertFalse(Robolectric.buildActivity(WebViewActivity.class).setup().get().isFinishing());
    assertFalse(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());

    button(R.id.privacyAccept).performClick();
    assertFalse(Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().get().isFinishing());
  }
}
