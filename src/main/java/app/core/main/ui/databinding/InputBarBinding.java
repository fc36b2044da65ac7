package app.core.main.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.core.common.entry.ResourceIds2;
import platform.base.app.config.ObfuscatedStrings;

/** The chat tab's title bar, included in the chat layout. */
public final class InputBarBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView vipButton;

  @NonNull
  public final ImageView voiceButton;

  public InputBarBinding(@NonNull View root, @NonNull TextView vipButton, @NonNull ImageView voiceButton) {
    this.root = root;
    this.vipButton = vipButton;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static InputBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds2.vip_button;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }
      id = ResourceIds2.voice_button;
      ImageView voiceButton = rootView.findViewById(id);
      if (voiceButton == null) {
        break missingId;
      }
      return new InputBarBinding(rootView, vipButton, voiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
