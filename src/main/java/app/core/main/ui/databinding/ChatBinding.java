/*
 * Gives typed access to the views of the chat layout, rooted at a RelativeLayout. The inflate
 * methods build the tree, and bind then looks up each child by id in a fixed order. The input_bar
 * child is wrapped in its own InputBarBinding rather than stored as a plain view. When every
 * lookup succeeds, bind returns a binding whose fields often carry names other than the layout
 * ids. The first lookup that returns null ends the search, and bind throws with that view's
 * resource name.
 */
package app.core.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chatgpt.InflatedLinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;

public final class ChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNewTopic;

  @NonNull
  public final Button templateButton;

  @NonNull
  public final FrameLayout topicHeader;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final FrameLayout selectBar;

  @NonNull
  public final ImageView iMGSendSelectIcon;

  @NonNull
  public final ImageView imgSend;

  /**
   * Nested binding for the view with id input_bar, built by InputBarBinding.bind.
   */
  @NonNull
  public final InputBarBinding titleBar;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final ImageView loadMessageTimer;

  /**
   * Holds the ImageView with id loading_messages_animation.
   */
  @NonNull
  public final ImageView micButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout defaultHeader;

  /**
   * Same object as rootView: bind stores the root itself here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout ltDefault1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView sendSelected;

  @NonNull
  public final InflatedLinearLayout txInput;

  /**
   * Parameters keep the layout id names while the fields use others: btnPrompts goes to
   * templateButton, chatContentFrame to topicHeader, edtInput to inputEdit, fullscreenLayout to
   * selectBar, inputBar to titleBar, llQwerty to inputLayout, loadingMessagesAnimation to
   * micButton, lottieAnimationView to loadingAnimation, ltDefault to defaultHeader,
   * messagesRecycler to recyclerView and rlytAllToStartNewChat to sendLayout.
   */
  public ChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNewTopic,
      @NonNull Button btnPrompts, @NonNull FrameLayout chatContentFrame,
      @NonNull TextView chatTitle, @NonNull EditText edtInput,
      @NonNull FrameLayout fullscreenLayout, @NonNull ImageView iMGSendSelectIcon,
      @NonNull ImageView imgSend, @NonNull InputBarBinding inputBar,
      @NonNull LinearLayoutCompat llQwerty, @NonNull ImageView loadMessageTimer,
      @NonNull ImageView loadingMessagesAnimation, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LinearLayout ltDefault, @NonNull RelativeLayout ltDefault1,
      @NonNull RecyclerView messagesRecycler, @NonNull RelativeLayout rlytAllToStartNewChat,
      @NonNull TextView sendSelected, @NonNull InflatedLinearLayout txInput) {
    this.rootView = rootView;
    this.btnNewTopic = btnNewTopic;
    this.templateButton = btnPrompts;
    this.topicHeader = chatContentFrame;
    this.chatTitle = chatTitle;
    this.inputEdit = edtInput;
    this.selectBar = fullscreenLayout;
    this.iMGSendSelectIcon = iMGSendSelectIcon;
    this.imgSend = imgSend;
    this.titleBar = inputBar;
    this.inputLayout = llQwerty;
    this.loadMessageTimer = loadMessageTimer;
    this.micButton = loadingMessagesAnimation;
    this.loadingAnimation = lottieAnimationView;
    this.defaultHeader = ltDefault;
    this.ltDefault1 = ltDefault1;
    this.recyclerView = messagesRecycler;
    this.sendLayout = rlytAllToStartNewChat;
    this.sendSelected = sendSelected;
    this.txInput = txInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(LayoutIds.chat, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before calling findViewById, so after a break id still holds the id that
    // came back null. Because the order is fixed, only the first missing view in this order is
    // reported when several are absent.
    missingId: {
      id = ResourceIds2.btn_new_topic;
      Button btnNewTopic = rootView.findViewById(id);
      if (btnNewTopic == null) {
        break missingId;
      }

      id = ResourceIds2.btn_prompts;
      Button btnPrompts = rootView.findViewById(id);
      if (btnPrompts == null) {
        break missingId;
      }

      id = ResourceIds2.chat_content_frame;
      FrameLayout chatContentFrame = rootView.findViewById(id);
      if (chatContentFrame == null) {
        break missingId;
      }

      id = ResourceIds2.chat_title;
      TextView chatTitle = rootView.findViewById(id);
      if (chatTitle == null) {
        break missingId;
      }

      id = ResourceIds2.edt_input;
      EditText edtInput = rootView.findViewById(id);
      if (edtInput == null) {
        break missingId;
      }

      id = ResourceIds2.fullscreen_layout;
      FrameLayout fullscreenLayout = rootView.findViewById(id);
      if (fullscreenLayout == null) {
        break missingId;
      }

      id = ResourceIds2.img_send_select_icon;
      ImageView iMGSendSelectIcon = rootView.findViewById(id);
      if (iMGSendSelectIcon == null) {
        break missingId;
      }

      id = ResourceIds2.img_send;
      ImageView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = ResourceIds2.input_bar;
      View inputBar = rootView.findViewById(id);
      if (inputBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found; an exception from it leaves this
      // method before the later lookups run.
      InputBarBinding binding_inputBar = InputBarBinding.bind(inputBar);

      id = ResourceIds2.ll_qwerty;
      LinearLayoutCompat llQwerty = rootView.findViewById(id);
      if (llQwerty == null) {
        break missingId;
      }

      id = ResourceIds2.load_message_timer;
      ImageView loadMessageTimer = rootView.findViewById(id);
      if (loadMessageTimer == null) {
        break missingId;
      }

      id = ResourceIds2.loading_messages_animation;
      ImageView loadingMessagesAnimation = rootView.findViewById(id);
      if (loadingMessagesAnimation == null) {
        break missingId;
      }

      id = ResourceIds2.lottie_animation_view;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ResourceIds2.lt_default;
      LinearLayout ltDefault = rootView.findViewById(id);
      if (ltDefault == null) {
        break missingId;
      }

      // The id is not changed here, so a later failure still reports its own id. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout ltDefault1 = (RelativeLayout) rootView;

      id = ResourceIds2.messages_recycler;
      RecyclerView messagesRecycler = rootView.findViewById(id);
      if (messagesRecycler == null) {
        break missingId;
      }

      id = ResourceIds2.rlyt_all_to_start_new_chat;
      RelativeLayout rlytAllToStartNewChat = rootView.findViewById(id);
      if (rlytAllToStartNewChat == null) {
        break missingId;
      }

      id = ResourceIds2.send_selected;
      TextView sendSelected = rootView.findViewById(id);
      if (sendSelected == null) {
        break missingId;
      }

      id = ResourceIds2.tx_input;
      InflatedLinearLayout txInput = rootView.findViewById(id);
      if (txInput == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the order the
      // fields are declared in.
      return new ChatBinding((RelativeLayout) rootView, btnNewTopic, btnPrompts, chatContentFrame,
          chatTitle, edtInput, fullscreenLayout, iMGSendSelectIcon, imgSend, binding_inputBar,
          llQwerty, loadMessageTimer, loadingMessagesAnimation, lottieAnimationView, ltDefault,
          ltDefault1, messagesRecycler, rlytAllToStartNewChat, sendSelected, txInput);
    }
    // Resolves the id left in id to its resource name and appends it to the exception message; if
    // messages_recycler is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ObfuscatedStrings.decode("").concat(missingId));
  }
}
