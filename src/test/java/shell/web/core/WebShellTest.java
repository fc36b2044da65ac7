package shell.web.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import shell.web.core.dialog.MessageDialog;
import shell.web.core.intent.FileChooserHandler;
import shell.web.core.intent.IntentLauncher;
import shell.web.core.widget.LoadingProgressView;

/** The web shell's parts: message dialog, file chooser, share intent, page-load bar. */
@RunWith(RobolectricTestRunner.class)
public class WebShellTest {

    private static WebChromeClient.FileChooserParams accepting(String type) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
    }

    @Test
    public void messageDialogShowsItsTextsAndTellsWhichButton() {
        start.Consent.agree(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> pressed = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setListener(new MessageDialog.ActionListener() {
            @Override public void onPositive() { pressed.add("positive"); }
            @Override public void onNegative() { pressed.add("negative"); }
        });
        dialog.show();
        dialog.setMessage("Leave this page?");
        dialog.fitWidthToScreen();
        assertEquals("Leave this page?", dialog.messageView.getText().toString());
        dialog.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.negativeButton.performClick();
        assertEquals(List.of("positive", "negative"), pressed);
    }

    @Test
    public void aChosenFileOrTheCameraFileReachesTheCaller() {
        start.Consent.agree(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FileChooserHandler handler = new FileChooserHandler(activity);
        List<Uri[]> received = new ArrayList<>();
        handler.onShowFileChooser(received::add, accepting("image/*"));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4375, asked.requestCode);
        Uri picked = Uri.parse("content://media/external/images/1");
        assertTrue(handler.onActivityResult(4375, Activity.RESULT_OK, new Intent().setData(picked)));
        assertArrayEquals(new Uri[]{picked}, received.get(0));

        handler.onShowFileChooser(received::add, accepting("image/*"));
        Uri cameraFile = handler.pendingUri;
        assertTrue(cameraFile.toString().startsWith("content://" + activity.getPackageName() + "/files/"));
        handler.onActivityResult(4375, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{cameraFile}, received.get(1));

        handler.onShowFileChooser(received::add, accepting("image/*"));
        assertFalse(handler.onActivityResult(1, Activity.RESULT_OK, null));
        handler.onActivityResult(4375, Activity.RESULT_CANCELED, null);
        assertNull(received.get(2));
    }

    @Test
    public void shareIntentCarriesTheUrlOnlyWhenThereIsOne() {
        Application app = RuntimeEnvironment.getApplication();
        IntentLauncher.launch(app, "https://example.org/page");
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/page", shared.getStringExtra(""));
        assertTrue((shared.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        IntentLauncher.launch(app, "");
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra(""));
    }

    @Test
    public void progressBarHidesAtAFullPageUnlessLoadingGoesOn() {
        start.Consent.agree(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingProgressView bar = new LoadingProgressView(activity);
        activity.setContentView(bar);
        bar.setProgressBarVisible(true);
        bar.setProgress(30);
        assertTrue(bar.busy);
        bar.setProgress(100);
        bar.setProgress(40);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(90);
        bar.setProgress(100);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, bar.getVisibility());
    }
}
