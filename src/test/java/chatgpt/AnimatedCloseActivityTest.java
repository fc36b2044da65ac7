package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import platform.context.core.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AnimatedCloseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppContext.init(app);
        start.Consent.agree(app);
    }

    @Test
    public void theScreenClosesWhenItsAnimationEnds() throws Exception {
        AnimatedCloseActivity activity = Robolectric.buildActivity(AnimatedCloseActivity.class).setup().get();
        // Robolectric leaves the window hidden from the app, so the animation waits; the window manager shows it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // Lottie reads the animation on a thread of its own, then plays it to its end
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals(1f, activity.binding.animationView.getProgress(), 0f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheIconClosesIt() {
        AnimatedCloseActivity activity = Robolectric.buildActivity(AnimatedCloseActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        activity.binding.iconImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
