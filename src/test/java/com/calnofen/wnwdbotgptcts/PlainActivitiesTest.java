package com.calnofen.wnwdbotgptcts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.calnofen.wnwdbotgptcts.constituencyAgonyo14.EvadeEvacuatec2Activity;
import com.calnofen.wnwdbotgptcts.contemplativeDepreciatepb41.SkullAllotmentc2Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainActivitiesTest {

  private static void assertShowsPlainLayout(Activity activity) {
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertEquals(1, content.getChildCount());
    assertTrue(content.getChildAt(0) instanceof FrameLayout);
  }

  @Test
  public void opensWithNumericLayoutId() {
    start.Consent.agree(RuntimeEnvironment.getApplication());
    Activity activity = Robolectric.buildActivity(SkullAllotmentc2Activity.class).setup().get();
    assertEquals("if_", activity.getResources().getResourceEntryName(2131493218));
    assertShowsPlainLayout(activity);
  }

  @Test
  public void opensWithNamedLayout() {
    start.Consent.agree(RuntimeEnvironment.getApplication());
    Activity activity = Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().get();
    assertShowsPlainLayout(activity);
  }
}
