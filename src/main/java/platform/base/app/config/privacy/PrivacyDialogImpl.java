package platform.base.app.config.privacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.calnofen.wnwdbotgptcts.R;

import app.common.core.service.ServiceInfoProvider;
import chatgpt.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The consent dialog: the user agreement and privacy policy as links, decline and agree. */
public final class PrivacyDialogImpl implements PrivacyDialog {
   public final Dialog dialog;

   public PrivacyDialogImpl(ComponentActivity activity, Function0<Unit> onAccept, Function0<Unit> onExit) {
      dialog = new Dialog(activity);
      dialog.setContentView(R.layout.dialog_privacy);
      dialog.setCancelable(false);
      ServiceInfoProvider info = ServiceInfoProvider.getInstance();
      String agreement = activity.getString(R.string.privacy_agreement);
      String policy = activity.getString(R.string.privacy_policy);
      String text = activity.getString(R.string.privacy_message, agreement, policy);
      SpannableString message = new SpannableString(text);
      link(activity, message, text.indexOf(agreement), agreement, info.getAgreementUrl(activity));
      link(activity, message, text.lastIndexOf(policy), policy, info.getPrivacyUrl(activity));
      TextView messageView = dialog.findViewById(R.id.privacyMessage);
      messageView.setText(message);
      messageView.setMovementMethod(LinkMovementMethod.getInstance());
      dialog.findViewById(R.id.privacyAccept).setOnClickListener(v -> {
         dialog.dismiss();
         onAccept.invoke();
      });
      dialog.findViewById(R.id.privacyDecline).setOnClickListener(v -> {
         dialog.dismiss();
         onExit.invoke();
      });
   }

   private static void link(ComponentActivity activity, SpannableString text, int start, String title, String url) {
      text.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View view) {
            WebViewActivity.LAUNCHER.launch(activity, url, title);
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(activity, R.color.privacy_link));
         }
      }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   }

   @Override
   public boolean isShowing() {
      return dialog.isShowing();
   }

   @Override
   public void setOnShowListener(DialogInterface.OnShowListener listener) {
      dialog.setOnShowListener(listener);
   }

   @Override
   public void show() {
      dialog.show();
   }
}
