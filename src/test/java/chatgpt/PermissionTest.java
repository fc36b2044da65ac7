package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import com.calnofen.wnwdbotgptcts.R;

import org.hercules.prm.PermissionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.module.base.account.AccountTestSupport;
import client.app.main.permission.PermissionHelper;
import kotlin.Unit;
import platform.context.core.AppContext;
import service.support.permission.PermissionPrefs;

/** Asking for permissions: the request screens, the helper's explaining dialog and its outcomes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() {
        AppContext.init(app);
        start.Consent.agree(app);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(PermissionPrefs.FILE, 0);
    }

    /** Opens the request screen; its (hidden) permission name is empty, which the system asks for only if held. */
    private PermissionRequestActivity openRequestScreen() {
        shadowOf(app).grantPermissions("");
        PermissionPrefs.saveRequestTime(1L);
        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(prefs().contains(PermissionPrefs.REQUEST_TIME));
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void theRequestScreenRecordsAGrantAndFinishes() {
        PermissionRequestActivity activity = openRequestScreen();
        activity.onRequestPermissionsResult(1200, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs().getBoolean(PermissionPrefs.GRANTED, false));
        assertFalse(prefs().contains(PermissionPrefs.REQUEST_TIME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedRequestIsNotRecordedAsGranted() {
        PermissionRequestActivity activity = openRequestScreen();
        activity.onRequestPermissionsResult(1200, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(prefs().getBoolean(PermissionPrefs.GRANTED, false));
        assertFalse(prefs().contains(PermissionPrefs.REQUEST_TIME));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAppPermissionScreenAnswersGrantedOrDenied() {
        Intent intent = new Intent(app, AppPermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, new String[]{Manifest.permission.RECORD_AUDIO});
        AppPermissionActivity denied = Robolectric.buildActivity(AppPermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
        assertTrue(denied.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppPermissionActivity held = Robolectric.buildActivity(AppPermissionActivity.class, intent).setup().get();
        assertNull(shadowOf(held).getLastRequestedPermission());
        assertEquals(Activity.RESULT_OK, shadowOf(held).getResultCode());
        assertTrue(held.isFinishing());
    }

    private void request(Activity activity) {
        request(activity, Manifest.permission.RECORD_AUDIO);
    }

    private void request(Activity activity, String... asked) {
        PermissionHelper.INSTANCE.requestPermissions(activity, asked,
                (permissions, all) -> {
                    outcomes.add("result " + permissions + " " + all);
                    return Unit.INSTANCE;
                },
                () -> {
                    outcomes.add("cancel");
                    return Unit.INSTANCE;
                });
    }

    @Test
    public void theHelperExplainsThenReportsTheOutcome() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        request(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the system (stand-in) denies what the app does not hold
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of("cancel"), outcomes);
        assertFalse(dialog.isShowing());

        // asked again within a day: a hint and a cancel, no dialog
        request(activity);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(AccountTestSupport.lastToast());
        assertEquals(List.of("cancel", "cancel"), outcomes);

        // held: the result at once
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        request(activity);
        assertEquals("result [" + Manifest.permission.RECORD_AUDIO + "] true", outcomes.get(2));
    }

    @Test
    public void aRequestCancelledByAnotherPermissionLeavesTheFirstUnasked() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        request(activity, Manifest.permission.CAMERA);
        Dialog cameraDialog = ShadowDialog.getLatestDialog();
        // the camera was asked within a day: the pair is cancelled before any dialog, the microphone stays unasked
        request(activity, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        request(activity);
        assertEquals(List.of("cancel"), outcomes);
        assertNotSame(cameraDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDialogReportsAGrantGivenWhileItShows() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        request(activity);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of("result [" + Manifest.permission.RECORD_AUDIO + "] true"), outcomes);
    }
}
