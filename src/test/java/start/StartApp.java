package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.blankj.utilcode.util.UtilsFileProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import com.calnofen.wnwdbotgptcts.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.VipServer;

/**
 * The start command (not a test: surefire runs it only when named, see README "Start"): starts the manifest's
 * launcher activity, or the activity named by -Dstart.activity, with the stand-in servers it needs, prints the
 * texts the screen shows and draws the screen into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    VipServer vip = new VipServer(app);
    vip.start();
    // Android creates the manifest's content providers before the app runs; Robolectric leaves that to its caller
    Robolectric.buildContentProvider(UtilsFileProvider.class)
        .create(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".utilcode.fileprovider", 0));
    try {
      String name = System.getProperty("start.activity", "");
      if (!name.isEmpty()) {
        Consent.agree(app); // a named screen opens as after an earlier start whose privacy dialog was agreed to
      } else {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
      }
      Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
      ShadowLooper.idleMainLooper();
      if (Boolean.getBoolean("start.agree")) { // agree in the privacy dialog: the progress runs, then the next screen opens
        ShadowDialog.getLatestDialog().findViewById(R.id.privacyAccept).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        name = next.getComponent().getClassName();
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
      }
      String tab = System.getProperty("start.tab", "");
      if (!tab.isEmpty()) { // tap a tab of the main screen (0 chat, 1 topics, 2 history, 3 mine)
        activity.findViewById(app.getResources().getIdentifier("tab" + tab, "id", app.getPackageName())).performClick();
        ShadowLooper.idleMainLooper();
      }
      View screen = activity.getWindow().getDecorView();
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      System.out.println("== " + name);
      print(screen, "");
      screen.draw(canvas);
      for (Dialog dialog : ShadowDialog.getShownDialogs()) {
        if (dialog.isShowing()) {
          View window = dialog.getWindow().getDecorView();
          System.out.println("== dialog");
          print(window, "");
          canvas.save();
          canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
          window.draw(canvas);
          canvas.restore();
        }
      }
      File png = new File("target/screen.png");
      try (OutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("== picture: " + png.getAbsolutePath());
    } finally {
      vip.stop();
    }
  }

  private static void print(View view, String indent) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
  }
}
