package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.module.base.account.AccountTestSupport;
import kotlin.Unit;
import platform.context.core.AppContext;

/** The screens' custom views, made as inflating makes them (context and attributes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        AppContext.init(app);
        start.Consent.agree(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AttributeSet attrs() {
        return Robolectric.buildAttributeSet().build();
    }

    private static void measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void theLayoutsHoldWhatTheyInflate() {
        InflatedLinearLayout inflated = new InflatedLinearLayout(activity, attrs());
        assertSame(inflated, inflated.getView());
        assertEquals(1, inflated.getChildCount());

        VisibilityFrameLayout cover = new VisibilityFrameLayout(activity, attrs());
        assertEquals(1, cover.getChildCount());
        cover.hide();
        assertEquals(View.GONE, cover.getVisibility());
        cover.show();
        assertEquals(View.VISIBLE, cover.getVisibility());
    }

    @Test
    public void theHeightFollowsTheRatio() {
        AspectRatioLayout byWidth = new AspectRatioLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.widthRatio, "50%").build());
        measure(byWidth, 200);
        assertEquals(100, byWidth.getMeasuredHeight());

        AspectRatioLayout byHeight = new AspectRatioLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.heightRatio, "400%").build());
        measure(byHeight, 200);
        assertEquals(50, byHeight.getMeasuredHeight());
    }

    @Test
    public void aLockedScrollViewIgnoresTouches() {
        LockableScrollView scroll = new LockableScrollView(activity, attrs());
        scroll.addView(new View(activity));
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(scroll.onTouchEvent(down));
        scroll.setScrollable(false);
        assertFalse(scroll.onTouchEvent(down));
        assertFalse(scroll.onInterceptTouchEvent(down));
    }

    @Test
    public void theTypewriterTypesAnyTextEvenAnEmptyOne() {
        TypewriterTextView view = new TypewriterTextView(activity, attrs());
        AtomicInteger ends = new AtomicInteger();
        view.setTextAnimationEndListener(() -> {
            ends.incrementAndGet();
            return Unit.INSTANCE;
        });
        view.animateText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", view.getText().toString());
        assertEquals(1, ends.get());

        view.animateText("Hello");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Hello", view.getText().toString());
        assertEquals(2, ends.get());
    }

    @Test
    public void theImageIsClippedToACircle() {
        CircleImageView image = new CircleImageView(activity, attrs());
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        measure(image, 100);
        image.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
    }

    @Test
    public void theToastFunctionsShowTheirText() {
        ToastMessage.INSTANCE.invoke("saved");
        assertEquals("saved", AccountTestSupport.lastToast());
        ToastNotice.INSTANCE.invoke("copied");
        assertEquals("copied", AccountTestSupport.lastToast());
    }
}
