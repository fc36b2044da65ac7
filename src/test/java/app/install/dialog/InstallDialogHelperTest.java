package app.install.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import promo.stats.StatReporter;
import sdk.core.install.InstallUtil;
import sdk.core.model.AppInfo;

/** The install prompt: its buttons call back and each reports its event. */
@RunWith(RobolectricTestRunner.class)
public class InstallDialogHelperTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private AppInfo info;

    @Before
    public void setUp() {
        StatReporter.reported.clear();
        InstallUtil.prepared.clear();
        start.Consent.agree(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        info = new AppInfo();
        info.packageName = "com.example.offer";
        info.link = "https://example.com/offer.apk";
        info.id = "7";
        info.linkType = AppInfo.DIRECT_INSTALL;
    }

    private Dialog show(boolean cancelAnswer) {
        Dialog dialog = InstallDialogHelper.createDialog(activity, info, "home",
                context -> calls.add("install"),
                context -> calls.add("cancel") && cancelAnswer);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void buttonsCallBackAndReport() {
        Dialog dialog = show(true);
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        show(true).findViewById(android.R.id.closeButton).performClick();

        assertEquals(List.of("install", "cancel"), calls);
        assertEquals(List.of("com.example.offer"), InstallUtil.prepared);
        assertEquals(4, StatReporter.reported.size());
        assertEquals("install", StatReporter.reported.get(1).getString("button"));
        assertEquals(1, StatReporter.reported.get(1).getInt("success"));
        // this app may not install packages, and no APK is stored: the link is reported
        assertEquals("non_install", StatReporter.reported.get(1).getString("action"));
        assertEquals(info.link, StatReporter.reported.get(1).getString("path"));
        // closing reports as cancelling
        assertEquals("cancel", StatReporter.reported.get(3).getString("button"));
    }

    @Test
    public void refusedCancelIsReportedAsFailed() {
        info.linkType = AppInfo.GOOGLE_PLAY;
        show(false).findViewById(android.R.id.button2).performClick();
        assertEquals("gp", StatReporter.reported.get(1).getString("action"));
        assertEquals(0, StatReporter.reported.get(1).getInt("success"));
        assertEquals(67305333, StatReporter.reported.get(1).getInt("stat_id"));
    }
}
