/*
 * Runs a chat screen: it reads the conversation's settings from the launching intent, shows stored
 * messages in a RecyclerView, sends typed text through ChatPresenter and renders the results the
 * presenter reports back through the ChatView callbacks. onCreate fixes the setup order (layout,
 * presenter, speech objects, status bar, intent extras, views, then history), because the adapter
 * needs the presenter and the extras. Sending marks the send button busy through its tag, and a
 * reply from the other side marks it ready again. The fields isResumed and isLoggedIn are kept by
 * the lifecycle callbacks and read by showReply, onResume and isActivityUnusable.
 */
package chatgpt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.analytics.event.ActionBuilder;
import lib.app.core.analytics.event.DurationEvent;
import app.main.core.store.SettingsFlags;
import app.common.core.service.AdService;
import app.core.common.entry.Constants;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResIds;
import app.core.common.entry.ResourceIds2;
import app.chat.main.ui.adapter.TextItemAdapter;
import mdpq.immmm.immmm.wwwpppq.chat.ChatPresenter;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import mdpq.immmm.immmm.wwwpppq.chat.ChatView;
import app.assistant.core.feature.request.ReportManager;
import app.core.base.chat.model.SampleData;
import app.core.base.chat.model.SampleQuestion;
import com.pelnoren.app.ui.MessageListSource;
import com.pelnoren.app.ui.adapter.CopyableMessageAdapter;
import com.pelnoren.app.ui.dialog.ShareDialogFragment;
import platform.base.app.config.ObfuscatedStrings;
import app.ui.base.zip.ViewDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnUpFetchListener;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import org.json.JSONObject;

public class ChatActivity extends AppCompatActivity implements ChatView, View.OnClickListener, OnUpFetchListener {

    public ImageView scrollButton;
    public TextView titleView;
    public String titleText;
    public LinearLayoutManager layoutManager;
    public CopyableMessageAdapter messageAdapter;
    public ImageView sendButton;
    public EditText inputEditText;
    public String botName;
    public boolean isLoggedIn;
    public ChatPresenter chatController;
    public RecyclerView messageList;
    public boolean showScrollButton;
    public SynthesizerListener speechListener;
    public SpeechSynthesizer speechSynthesizer;
    public BaseUpFetchModule loadMoreHelper;
    /**
     * Number of records asked for per up-fetch page; a page shorter than this ends paging.
     */
    public int pageSize;
    public String tipText;
    public TextView tipTextView;
    public SampleData conversation;
    /**
     * Key for every presenter query and new record; an empty value makes loadConversation close
     * the screen, and onResume rebuilds it after a login.
     */
    public String conversationId;
    public String modelId;
    /**
     * Raw JSON message list from the intent, used only when the presenter finds no stored records.
     */
    public String historyJson;
    /**
     * Set in onResume and cleared in onPause, so dialogs and replies are dropped while the screen
     * is not in front.
     */
    public boolean isResumed;

    public ChatActivity() {
        ObfuscatedStrings.decode("");
        pageSize = 100;
    }

    public void closeAct(View view) {
        finish();
    }

    public final void showSampleDialog() {
        if (isActivityUnusable()) return;
        // The dialog is made after its listeners, so it is stored as contentView's tag and each
        // listener looks it up there to dismiss it.
        View contentView = LayoutInflater.from(this).inflate(LayoutIds.dialogSampleList, null);
        View.OnClickListener clickListener = v -> {
            // A tap before the tag is set finds null and does nothing, rather than failing on the
            // cast.
            if (contentView.getTag() == null) return;
            ((ViewDialog) contentView.getTag()).dismiss();
        };
        contentView.findViewById(ResourceIds2.closeButton).setOnClickListener(clickListener);
        contentView.findViewById(ResourceIds2.maskView).setOnClickListener(clickListener);
        RecyclerView sampleList = contentView.findViewById(ResourceIds2.sampleList);
        sampleList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new TextItemAdapter();
        sampleList.setAdapter(adapter);
        adapter.setList(conversation.getSampleQuestions());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The question is looked up again by position in the same list that filled the
            // adapter, so position and question stay in step.
            String question = ((SampleQuestion) conversation.getSampleQuestions().get(position)).getQuestion();
            if (!TextUtils.isEmpty(question)) {
                inputEditText.setText(question);
                // Puts the cursor after the inserted question so the user can keep typing.
                inputEditText.setSelection(question.length());
            }
            ((ViewDialog) contentView.getTag()).dismiss();
        });
        ViewDialog dialog = new ViewDialog(this, contentView);
        dialog.setCanceledOnTouchOutside(true);
        contentView.setTag(dialog);
        dialog.show();
    }

    @Override
    public void showLoading(boolean visible) {
    }

    @Override
    public void addRecord(ChatRecord record) {
        // A null record is ignored; every other record is added on the UI thread because callers
        // may run on any thread.
        if (record == null) return;
        runOnUiThread(() -> {
            // isSend of 0 marks a record that is not the user's own message, which ends the wait:
            // the send button is marked ready again and the last item's loading state is reset
            // before the new record is appended.
            if (record.isSend == 0) {
                setSendButtonState(true);
                messageAdapter.resetLastItem();
                // A duration event is sent only for a reply that did not fail and only on screens
                // opened with a tip text.
                if (!record.failed && !TextUtils.isEmpty(tipText)) {
                    new DurationEvent().setName(ObfuscatedStrings.decode("")).build().send();
                }
            }
            messageAdapter.addItem(record);
            scrollToBottom();
        });
    }

    public void showMessages(List<ChatRecord> records) {
        if (records != null) {
            messageAdapter.setRecords(records);
            scrollToBottom();
        }
    }

    @Override
    public void showStatus(int statusCode) {
        // Whatever the status code, the wait ends: the button is marked ready, the last item is
        // reset and the list is scrolled to its end.
        runOnUiThread(() -> {
            setSendButtonState(true);
            messageAdapter.resetLastItem();
            scrollToBottom();
        });
    }

    @Override
    public void showReply(String replyContent, int replyLevel, String message) {
        if (isActivityUnusable()) return;
        runOnUiThread(() -> {
            // replyLevel picks one reaction: 1 shows the message as a toast when it is not empty,
            // 2 opens the login dialog if the user is logged out, 3 appends a failed record
            // holding the generic error text, 4 appends a record holding the message, and any
            // other value shows nothing.
            if (replyLevel == 1 && !TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            } else if (replyLevel == 2) {
                if (!AdService.getInstance().isLoggedIn()) {
                    openLogin();
                }
            } else if (replyLevel == 3) {
                ChatRecord systemMessage = new ChatRecord(conversationId, AdService.getInstance().getUserId(), 0, System.currentTimeMillis(), getString(Constants.errorMessage), 1);
                systemMessage.setFailed(true);
                addRecord(systemMessage);
            } else if (replyLevel == 4) {
                ChatRecord systemMessage = new ChatRecord(conversationId, AdService.getInstance().getUserId(), 0, System.currentTimeMillis(), message, 0);
                addRecord(systemMessage);
            }
            // replyContent is then checked on its own against decoded markers; the first match
            // re-runs the menu action on the last record, if any.
            if (ObfuscatedStrings.decode("").equals(replyContent)) {
                if (messageAdapter.getRecords() != null && messageAdapter.getRecords().size() > 0) {
                    messageAdapter.notifyMenuAction(messageAdapter.getRecords().get(messageAdapter.getRecords().size() - 1), messageAdapter.getRecords().size() - 1);
                }
            } else if (ObfuscatedStrings.decode("").equals(replyContent) || ObfuscatedStrings.decode("").equals(replyContent)) {
                // Clearing the flag makes the next onResume compare it with the service and, if
                // the user is logged in, rebuild conversationId.
                isLoggedIn = false;
            }
        });
    }

    // Loads a page of records older than the first one shown
    @Override
    public void onUpFetch() {
        // The oldest shown record (index 0) is the cursor for the query; with no records there is
        // nothing to page from and the method returns.
        List<ChatRecord> records = messageAdapter.getRecords();
        ChatRecord lastRecord = null;
        if (records != null && records.size() > 0) {
            lastRecord = records.get(0);
        }
        if (lastRecord != null) {
            // Flagging the fetch as running keeps the module from asking for the same page twice
            // while the query is pending.
            loadMoreHelper.setUpFetching(true);
            chatController.queryRecords(conversationId, lastRecord.id, pageSize, olderRecords -> {
                if (olderRecords != null && olderRecords.size() > 0) {
                    // For example, with pageSize 100 a reply of 37 records means the start of
                    // history is reached, so up-fetch is turned off; an empty reply leaves it on
                    // and adds nothing.
                    if (olderRecords.size() < pageSize) {
                        loadMoreHelper.setUpFetchEnable(false);
                    }
                    // Older records go in at index 0, posted to the list so the insert happens on
                    // the UI thread.
                    messageList.post(() -> messageAdapter.addData(0, olderRecords));
                }
                loadMoreHelper.setUpFetching(false);
            });
        }
    }

    public final void openLogin() {
        new ShareDialogFragment().show(getSupportFragmentManager(), "");
    }

    public final void sendMessage() {
        // A logged-out user is sent to login and the typed text is left in the box.
        if (!AdService.getInstance().isLoggedIn()) {
            AdService.getInstance().login(this, ObfuscatedStrings.decode(""));
            return;
        }
        // A request was made within the last 10 seconds
        if (ReportManager.getInstance().lastRequestTime > 0 && System.currentTimeMillis() - ReportManager.getInstance().lastRequestTime <= 10000) {
            ToastUtils.showShort(Constants.tooFrequent);
            return;
        }
        String text = inputEditText.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(text)) {
                QMUIKeyboardHelper.hideKeyboard(inputEditText);
                // The outgoing message is a JSON object with two decoded keys, one holding the
                // text, appended to the history built from every record shown, so the presenter
                // gets the whole conversation in one array.
                JSONObject messageObj = new JSONObject();
                messageObj.put(ObfuscatedStrings.decode(""), text);
                messageObj.put(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""));
                chatController.sendMessage(conversationId, chatController.recordsToJson(messageAdapter.getRecords()).put(messageObj), tipText);
                // The local record is built after the request is handed off, then saved, marked
                // loading and shown; the button goes busy until addRecord or showStatus marks it
                // ready.
                ChatRecord record = new ChatRecord(conversationId, AdService.getInstance().getUserId(), 0, System.currentTimeMillis(), text, 1);
                chatController.saveRecord(record);
                record.setLoading(true);
                addRecord(record);
                setSendButtonState(false);
                inputEditText.setText("");
                scrollToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds2.sendButton) {
            // The button's tag is compared with a decoded marker: a match shows the wait toast
            // instead of sending.
            if (v.getTag() instanceof String && ObfuscatedStrings.decode("").equals((String) v.getTag())) {
                ToastUtils.showShort(Constants.waitReply);
            } else {
                sendMessage();
            }
        } else if (v.getId() == ResourceIds2.sampleButton) {
            showSampleDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The presenter is made before initViews because the message adapter is built with it.
        chatController = new ChatPresenter(this, this);
        // reading aloud had neither a synthesizer nor a listener, so it did nothing
        speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, null);
        speechListener = new SpeechListener();
        initConfig();
        // Extras are read before initViews, which uses the title, bot name, model id and tip text.
        readIntentExtras();
        initViews();
        // Runs last because showMessages needs the adapter that initViews creates.
        loadConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view reference and cancels the ReportManager's pending work; the
        // synthesizer is stopped before it is destroyed.
        chatController.setView(null);
        ReportManager.getInstance().cancelAll();
        if (speechSynthesizer != null) {
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The condition is true only when the cached flag differs from the service's login state;
        // after a login, conversationId is rebuilt by formatting a decoded pattern with modelId
        // and the user id.
        if (isLoggedIn == !AdService.getInstance().isLoggedIn()) {
            isLoggedIn = AdService.getInstance().isLoggedIn();
            if (isLoggedIn) {
                conversationId = String.format(ObfuscatedStrings.decode(""), modelId, AdService.getInstance().getUserId());
            }
        }
    }

    public final void loadConversation() {
        if (TextUtils.isEmpty(conversationId)) {
            finish();
            return;
        }
        // Stored records win; only when none come back is historyJson parsed with Gson, using the
        // list type from MessageListSource, and a parse failure is only logged.
        chatController.loadRecent(conversationId, records -> {
            if (records != null && records.size() > 0) {
                showMessages(records);
            } else if (!TextUtils.isEmpty(historyJson)) {
                try {
                    showMessages(new Gson().fromJson(historyJson, new MessageListSource(this).getType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void readIntentExtras() {
        botName = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        conversationId = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        modelId = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        titleText = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        historyJson = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        tipText = getIntent().getStringExtra(ObfuscatedStrings.decode(""));
        try {
            // A missing extra leaves conversation unset; a cast failure is logged rather than
            // stopping the screen.
            if (getIntent().getSerializableExtra(ObfuscatedStrings.decode("")) != null) {
                conversation = (SampleData) getIntent().getSerializableExtra(ObfuscatedStrings.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getIntent().getBooleanExtra(ObfuscatedStrings.decode(""), false);
        // Caches the login state that onResume later compares with the service.
        isLoggedIn = AdService.getInstance().isLoggedIn();
    }

    public int getLayoutId() {
        return LayoutIds.activityChat;
    }

    public final void scrollToBottom() {
        try {
            // Posted so the scroll runs after pending layout passes, once the new item count is in
            // place.
            messageList.post(() -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                int lastItemPos = messageList.getAdapter().getItemCount() - 1;
                // The first scroll brings the last item on screen so it is laid out; only then can
                // findViewByPosition return its view.
                layoutManager.scrollToPositionWithOffset(lastItemPos, 0);
                View itemView = layoutManager.findViewByPosition(lastItemPos);
                if (itemView != null) {
                    // Align the bottom of the last item with the bottom of the list
                    layoutManager.scrollToPositionWithOffset(lastItemPos, messageList.getMeasuredHeight() - itemView.getMeasuredHeight() - 50);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isActivityUnusable() {
        // Visibility 0 is View.VISIBLE; the screen also counts as unusable while finishing,
        // without a window or decor view, or when not resumed.
        if (isFinishing() || getWindow() == null || getWindow().getDecorView() == null || getWindow().getDecorView().getVisibility() != 0 || !isResumed) {
            return true;
        }
        return false;
    }

    public void setSendButtonState(boolean enabled) {
        // The tag change is posted to the UI thread so callers from background callbacks can use
        // it.
        runOnUiThread(() -> sendButton.setTag(ObfuscatedStrings.decode(enabled ? "" : "")));
    }

    public final void initViews() {
        sendButton = (ImageView) findViewById(ResourceIds2.sendButton);
        inputEditText = (EditText) findViewById(ResourceIds2.inputEdit);
        messageList = (RecyclerView) findViewById(ResourceIds2.messageList);
        titleView = (TextView) findViewById(ResourceIds2.titleText);
        scrollButton = (ImageView) findViewById(ResourceIds2.sampleButton);
        titleView.setText(titleText);
        layoutManager = new LinearLayoutManager(this);
        messageList.setLayoutManager(layoutManager);
        messageAdapter = new CopyableMessageAdapter(new ArrayList<>(), botName, modelId, chatController);
        messageAdapter.setAnimationEnable(false);
        messageList.setAdapter(messageAdapter);
        // The tip header is added only when a tip text came with the intent.
        if (!TextUtils.isEmpty(tipText)) {
            View tipView = getLayoutInflater().inflate(LayoutIds.headerTip, null);
            tipTextView = tipView.findViewById(ResourceIds2.tipText);
            tipTextView.setText(tipText);
            messageAdapter.addHeaderView(tipView);
        }
        // Up-fetch calls back into onUpFetch when the user reaches the top of the list.
        loadMoreHelper = messageAdapter.getUpFetchModule();
        loadMoreHelper.setOnUpFetchListener(this);
        loadMoreHelper.setUpFetchEnable(true);
        KeyboardUtils.registerSoftInputChangedListener(this, distance -> {
            scrollToBottom();
            // A keyboard height change of over 50 px hides a visible scrollButton; otherwise it is
            // shown again only when showScrollButton is set.
            if (distance > 50 && scrollButton.getVisibility() == 0) {
                scrollButton.setVisibility(View.GONE);
            } else if (showScrollButton) {
                scrollButton.setVisibility(View.VISIBLE);
            }
        });
        // Gaining focus sends one analytics action labelled with the screen title.
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ActionBuilder actionBuilder = new ActionBuilder();
                actionBuilder.setAction(ObfuscatedStrings.decode(""));
                actionBuilder.setLabel(titleText);
                actionBuilder.build().send();
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the soft keyboard.
                KeyboardUtils.hideSoftInput(recyclerView);
            }
        });
        sendButton.setOnClickListener(this);
        // A delayed second scroll catches content that was laid out after the first pass.
        messageList.postDelayed(() -> scrollToBottom(), 100L);
        messageAdapter.addChildClickViewIds(ResourceIds2.speakButton);
        messageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == ResourceIds2.speakButton) {
                ChatRecord item = (ChatRecord) adapter.getItemOrNull(position);
                if (item != null && !TextUtils.isEmpty(item.content)) {
                    // A file in the external cache directory is deleted before each new read-aloud
                    // starts.
                    new File(getExternalCacheDir().getAbsolutePath(), ObfuscatedStrings.decode("")).delete();
                    if (speechSynthesizer != null) {
                        speechSynthesizer.startSpeaking(item.content, speechListener);
                    }
                }
            }
        });
    }

    public void initConfig() {
        // The settings flag decides whether the status bar layout fits the system windows.
        boolean enableImg = SettingsFlags.INSTANCE.isEnabled();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(ResIds.statusBar);
        statusBar.fitsSystemWindows(enableImg);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.keyboardMode(18);
        statusBar.init();
    }

    /** What reading an answer aloud reports back: nothing to show. */
    public static final class SpeechListener implements SynthesizerListener {
        /**
         * Each callback is empty, so speaking progress, pauses and errors are ignored.
         */
        public void onSpeakBegin() {
        }

        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        public void onSpeakPaused() {
        }

        public void onSpeakResumed() {
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        public void onCompleted(com.iflytek.cloud.SpeechError error) {
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    }
}
