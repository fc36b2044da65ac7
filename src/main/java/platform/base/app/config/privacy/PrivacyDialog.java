/*
 * Describes a privacy consent dialog that can be shown and checked for visibility. Factory.create
 * builds a PrivacyDialogImpl from the host activity and two callbacks, one run on accept and one
 * on exit.
 */
package platform.base.app.config.privacy;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PrivacyDialog {
   PrivacyDialog.Factory FACTORY = PrivacyDialog.Factory.INSTANCE;

   boolean isShowing();

   void setOnShowListener(DialogInterface.OnShowListener listener);

   void show();

   public static final class Factory {
      public static final PrivacyDialog.Factory INSTANCE = new PrivacyDialog.Factory();

      public final PrivacyDialog create(ComponentActivity activity, Function0<Unit> onAccept, final Function0<Unit> onExit) {
         return new PrivacyDialogImpl(activity, onAccept, onExit);
      }
   }
}
