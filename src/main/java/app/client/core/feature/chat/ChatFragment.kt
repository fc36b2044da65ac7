/*
 * Runs a chat screen in one of three modes chosen by the mode argument. Mode 0 restores a cached
 * JSON list, mode 1 opens a room with opening messages and templates, and mode 2 opens a single
 * question with its prompt and reply. bindViews reads the arguments, builds the presenter and
 * message adapter, sets up speech synthesis and recognition, and loads history through initMode,
 * which ends in refreshAll merging the local records with the messages the presenter has stored.
 * Sending goes through showInput, which hands the JSON history to the presenter. The presenter
 * answers through the ChatView callbacks, which post their UI work on the activity's lifecycle
 * scope, and older messages are paged in from the top.
 */
package app.client.core.feature.chat

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import chatgpt.MainActivity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.base.BindingFragment
import app.core.common.base.StatusBarPaddingKt
import lib.app.core.analytics.event.ActionBuilder
import lib.app.core.analytics.event.ClickEvent
import lib.app.core.analytics.event.DurationEvent
import app.common.core.service.BoolCallback
import app.common.core.service.DataRepository
import app.common.core.service.ServiceInfoProvider
import app.common.core.service.AdService
import app.common.core.service.AdService as UserManager
import app.common.core.service.OrderService
import app.common.core.service.OrderService as VipManager
import client.app.main.permission.PermissionHelper
import chat.app.main.ui.R
import app.chat.main.ui.adapter.ChatMessageAdapter
import app.core.main.ui.databinding.ChatBinding
import app.client.core.main.dialog.TemplatePickerDialog
import app.core.base.chat.model.IntHolder
import app.core.base.chat.model.QuestionItem
import app.core.base.chat.model.ChatRoom as QuestionRoom
import mdpq.immmm.immmm.dialogs.ConfirmDialog
import mdpq.immmm.immmm.dialogs.TextDialog
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord as ChatMessage
import mdpq.immmm.immmm.wwwpppq.chat.ChatPresenter
import mdpq.immmm.immmm.wwwpppq.chat.ChatView
import app.assistant.core.feature.request.ReportManager
import chat.app.main.ui.setClick
import platform.base.app.config.ObfuscatedStrings
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import trade.chatgpt.matrix.main.datebase.AppDatabase

/**
 * 问答Fragment
 */
class ChatFragment : BindingFragment<ChatBinding>(), ChatView, OnUpFetchListener, View.OnClickListener,
    BoolCallback {

    companion object {
        /**
         * Packs mode, session id, room and question into the arguments bundle; room and question
         * go in as Serializable values that bindViews and the question lazy read back.
         */
        @JvmStatic
        fun newInstance(
            mode: Int,
            sessionId: String,
            room: QuestionRoom? = null,
            question: QuestionItem? = null
        ): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = bundleOf(
                ObfuscatedStrings.unscramble("") to mode,
                ObfuscatedStrings.unscramble("") to sessionId,
                ObfuscatedStrings.unscramble("") to room,
                ObfuscatedStrings.unscramble("") to question
            )
            return fragment
        }

        // what the helper classes of this package reach in a fragment
        fun getAdapter(fragment: ChatFragment) = fragment.adapter

        fun getPresenter(fragment: ChatFragment) = fragment.presenter

        fun getSessionId(fragment: ChatFragment) = fragment.sessionId

        fun getQuestion(fragment: ChatFragment) = fragment.question

        fun showInput(fragment: ChatFragment, text: String, isPreset: Boolean) = fragment.showInput(text, isPreset)

        fun showPermissionDenied(fragment: ChatFragment) = fragment.confirmPopup.show()

        fun scrollToBottom(fragment: ChatFragment) = fragment.scrollToBottom()

        /**
         * showLoadingState(true) brings back the send button and stops the animation, and the
         * adapter's last-item flag is cleared with it.
         */
        fun dismissLoading(fragment: ChatFragment) {
            fragment.showLoadingState(true)
            fragment.adapter.clearLastFlag()
        }
    }

    init {
        ObfuscatedStrings.unscramble("")
        ObfuscatedStrings.unscramble("")
    }

    // 核心数据状态
    private var room: QuestionRoom? = null
    private var mode = 0
    private var sessionId: String? = null
    /**
     * When true, showInput sends only the new payload as history instead of the history built from
     * the adapter; it is cleared after each send.
     */
    private var firstSend = false
    /**
     * Page size for older messages: a non-empty page shorter than this means the start of history
     * was reached and turns up-fetch off.
     */
    private val maxCount = 100
    /**
     * Local messages that do not come from paging, such as the cached mode-0 list or the preset
     * user message; mergeRecords decides whether they go in front of the loaded messages.
     */
    private var records = ArrayList<ChatMessage>()
    /**
     * Recognition segments keyed by the key field of each result's JSON. Insertion order is kept,
     * so buildAnswer joins segments in arrival order, and a repeated key replaces its segment in
     * place.
     */
    private var answerMap: HashMap<String, String> = LinkedHashMap()
    /**
     * Adapter position, header count included, of the message last asked to speak; it is handed to
     * the adapter only when playback actually begins.
     */
    private var speakingPosition = -1
    /**
     * True until the first message passes through showMessage; while it is true in mode 2, the
     * question's prompt is put in front of the typed text.
     */
    private var autoCollect = true

    // 组件引用
    private var presenter: ChatPresenter? = null
    private lateinit var adapter: ChatMessageAdapter
    private lateinit var upFetchModule: BaseUpFetchModule
    lateinit var synthesizer: SpeechSynthesizer
    private var recognizer: SpeechRecognizer? = null
    private lateinit var initListener: InitListener
    private var recognizerListener: RecognizerListener? = null
    lateinit var synthesizerListener: SynthesizerListener

    // Lazy初始化
    val lazyBinding: ChatBinding by lazy { binding!! }
    private val question: QuestionItem? by lazy {
        arguments?.getSerializable(ObfuscatedStrings.unscramble("")) as QuestionItem
    }
    /**
     * Confirming calls stopSpeaking, which pauses playback and starts voice recognition.
     */
    private val confirmPopup by lazy {
        ConfirmDialog(requireContext()) { stopSpeaking() }.create(R.style.popup_theme)
    }
    private val listeningPopup by lazy { TextDialog(requireContext()).create(R.style.popup_theme) }

    private val voiceCode = ObfuscatedStrings.unscramble("")
    private val voiceCodeAlt = ObfuscatedStrings.unscramble("")

    /**
     * Registration happens during construction, because the activity-result API has to be
     * registered before the fragment is created; the result is ignored.
     */
    init {
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ChatBinding =
        ChatBinding.inflate(inflater)

    override fun bindViews(binding: ChatBinding, savedInstanceState: Bundle?) {
        this.binding = binding
        StatusBarPaddingKt.applyStatusBarPadding(binding)
        // A missing or empty session id falls back to a fixed default id.
        sessionId = arguments?.getString(ObfuscatedStrings.unscramble(""))
        if (sessionId.isNullOrEmpty()) {
            sessionId = ObfuscatedStrings.unscramble("")
        }
        mode = arguments?.getInt(ObfuscatedStrings.unscramble("")) ?: 0
        room = arguments?.getSerializable(ObfuscatedStrings.unscramble("")) as QuestionRoom?
        presenter = ChatPresenter(context, this)
        // The first callback runs when the adapter enters multi-select. The second receives a
        // tapped suggestion, reports it in mode 0, marks it as a suggestion and saves it through
        // saveRecord as a question and answer pair.
        adapter = ChatMessageAdapter(presenter, {
            // entering multi-select: hide the input area and the main screen's tab bar, and show the selection bar
            if (activity is MainActivity) {
                (activity as MainActivity).visible.value = false
            }
            binding.inputLayout.visibility = View.GONE
            binding.selectBar.visibility = View.VISIBLE
        }, { message ->
            if (mode == 0) {
                val status = ObfuscatedStrings.unscramble(
                    if (VipManager.getInstance().isVip(requireContext())) "" else ""
                )
                val event = ActionBuilder()
                event.setCategory(ObfuscatedStrings.unscramble(""))
                event.setName(ObfuscatedStrings.unscramble(""))
                event.setStatus(status)
                event.build().report()
            }
            message.isSuggestion = true
            saveRecord(message)
        })
        // While a reply is generating, each content change keeps the list pinned to the bottom.
        adapter.setOnContentChanged {
            if (adapter.isGenerating()) {
                scrollToBottom()
            }
        }
        binding.recyclerView.adapter = adapter
        // When the user scrolls to the top, up-fetch calls onUpFetch to load the previous page.
        upFetchModule = adapter.upFetchModule
        upFetchModule.isUpFetchEnable = true
        upFetchModule.setOnUpFetchListener(this)
        VipManager.getInstance().register(this)
        initMode()
        // This creates the synthesizer, which the speak button, onPause and onMessageEvent use
        // through a lateinit field, so it has to run before EventBus registration.
        showPermissionDialog()
        bindItemActions(binding)
        observeKeyboard(binding)
        setupEmptyState()
        EventBus.getDefault().register(this)
        // Mode 0 reports one event when the screen is bound and another each time the soft
        // keyboard opens with a height of at least 10.
        if (mode == 0) {
            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
                if (height >= 10) {
                    val status = ObfuscatedStrings.unscramble(
                        if (VipManager.getInstance().isVip(requireContext())) "" else ""
                    )
                    val event = ActionBuilder()
                    event.setCategory(ObfuscatedStrings.unscramble(""))
                    event.setName(ObfuscatedStrings.unscramble(""))
                    event.setStatus(status)
                    event.build().report()
                }
            }
            val event = ClickEvent()
            event.setName(ObfuscatedStrings.unscramble(""))
            event.build().report()
        }
    }

    fun bindItemActions(binding: ChatBinding) {
        binding.micButton.isSelected = false
        // showLoadingState sets this view's tag. While it holds the waiting value, a tap only
        // shows a wait toast; otherwise showInput sends the text in the input field.
        binding.sendLayout.setClick { view ->
            if (view.tag is String) {
                val waitingTag = ObfuscatedStrings.unscramble("")
                if (waitingTag == view.tag as String) {
                    ToastUtils.showShort(R.string.wait_for_reply)
                    return@setClick
                }
            }
            showInput("")
        }
        binding.sendSelected.setOnClickListener(this)
        binding.iMGSendSelectIcon.setOnClickListener(this)
        binding.titleBar.vipButton.setClick { VipManager.getInstance().openVipPage(requireContext()) }
        binding.btnNewTopic.setOnClickListener(this)
        // Both the title-bar voice button and imgSend open the confirm dialog, whose confirm
        // action starts recognition.
        binding.titleBar.voiceButton.setClick { confirmPopup.show() }
        binding.imgSend.setClick { confirmPopup.show() }
        binding.inputEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val event = ClickEvent()
                event.setName(ObfuscatedStrings.unscramble(""))
                event.setSource(mode.toString())
                event.build().report()
            }
        }
        refreshVisibility()
        binding.templateButton.setOnClickListener { showTemplatePicker() }
        adapter.addChildClickViewIds(R.id.stop_button, R.id.speak_button, R.id.collect_button)
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            if (view.id == R.id.stop_button) {
                presenter?.cancelRequest()
                val data = adapter.data
                val last = data[adapter.data.size - 1]
                adapter.removeMessage(last, adapter.data.size - 1)
                showLoadingState(true)
            }
            if (view.id == R.id.speak_button) {
                // The index includes the header count, so it matches the position the adapter
                // reports as speaking; tapping the message that is already playing pauses it
                // instead of restarting it.
                val index = adapter.headerLayoutCount + position
                if (adapter.speakingPosition() == index && synthesizer.isSpeaking) {
                    synthesizer.pauseSpeaking()
                    adapter.resetSpeaking()
                    return@setOnItemChildClickListener
                }
                adapter.resetSpeaking()
                speakingPosition = index
                val message = quickAdapter.getItem(position) as ChatMessage
                if (!TextUtils.isEmpty(message.content)) {
                    val cachePath = context?.externalCacheDir?.absolutePath
                    // A file in the external cache directory is deleted before each new playback.
                    File(cachePath, ObfuscatedStrings.unscramble("")).delete()
                    if (synthesizer != null) {
                        synthesizer.startSpeaking(message.content, synthesizerListener)
                    }
                }
            }
            // Toggles the collected flag and stores the previous item's content as this message's
            // question, taking the row above to be the user's message. The database update runs on
            // IO while the list refreshes at once.
            if (view.id == R.id.collect_button) {
                val message = adapter.getItem(position)
                val previous = adapter.getItem(position - 1)
                message.isCollected = !message.isCollected
                message.question = previous.content
                lifecycleScope.launch(Dispatchers.IO) {
                    presenter?.updateMessage(message)
                }
                adapter.refresh()
            }
        }
        binding.micButton.setClick {
            PermissionHelper.INSTANCE.requestPermissions(
                requireActivity(),
                arrayOf(ObfuscatedStrings.unscramble("")),
                PermissionDeniedCallback(this),
                NoOpAction
            )
        }
    }

    /**
     * Only modes 0 and 2 get a header: mode 0 gets the chat header, and mode 2 gets the question
     * header showing the question's hint or an empty string. Because headers count toward adapter
     * positions, the speak index depends on them.
     */
    fun setupEmptyState() {
        val header: View
        if (mode != 0) {
            if (mode != 2) {
                return
            }
            header = LayoutInflater.from(requireContext()).inflate(R.layout.header_question, null)
            val hintView = header.findViewById<TextView>(R.id.hint_text)
            hintView?.text = question?.hint ?: ""
        } else {
            header = LayoutInflater.from(requireContext()).inflate(R.layout.header_chat, null)
        }
        adapter.addHeaderView(header)
    }

    /**
     * Reads the cached JSON list of records. If parsing fails, the previous records stay, and
     * icons and the list are refreshed either way once the cache is non-empty.
     */
    fun fetchStoredRecords() {
        val json = DataRepository.getInstance().historyCache().value.value
        if (!TextUtils.isEmpty(json)) {
            try {
                records = Gson().fromJson(json, ChatRecordListType().type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            assignIcons()
            refreshAll()
        }
    }

    /**
     * Maps each record's category to one of six drawables; any other category gets -1.
     */
    fun assignIcons() {
        for (record in records) {
            val type = record.category
            val icon = when (type) {
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_first
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_second
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_third
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_fourth
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_fifth
                ObfuscatedStrings.unscramble("") -> R.drawable.category_icon_sixth
                else -> -1
            }
            record.iconRes = icon
        }
    }

    /**
     * Ignored when the activity is gone; otherwise startSession runs on the activity's lifecycle
     * scope, which dispatches to the main thread.
     */
    override fun addRecord(message: ChatMessage?) {
        if (message != null && !isActivityGone()) {
            activity?.lifecycleScope?.launch { startSession(message) }
        }
    }

    /**
     * Any message shown here clears autoCollect, so in mode 2 the prompt prefix goes only with the
     * first send.
     */
    override fun showMessage(message: ChatMessage?) {
        if (message != null && !isActivityGone()) {
            autoCollect = false
            activity?.lifecycleScope?.launch {
                adapter.addData(message)
                scrollToBottom()
            }
        }
    }

    /**
     * isSend 0 marks an incoming message. The send button comes back, the adapter's last flag is
     * cleared and, unless the message failed, a duration event for the session is reported. The
     * message is appended in every case.
     */
    private fun startSession(bean: ChatRecord) {
        if (bean.isSend == 0) {
            showLoadingState(true)
            adapter.clearLastFlag()
            if (!bean.isFailed) {
                DurationEvent().also {
                    it.setKey(ObfuscatedStrings.decode(""))
                    it.setValue(sessionId.toString())
                }.build().report()
            }
        }
        adapter.addData(bean)
        scrollToBottom()
    }

    /**
     * The first loaded message's id is the cursor for the previous page. With maxCount 100, a page
     * of 37 turns up-fetch off. The merged page is inserted at position 0 on a later frame, and
     * isUpFetching is cleared right after the insert is posted.
     */
    override fun onUpFetch() {
        val data = adapter.data
        val first: ChatMessage? = if (!data.isNullOrEmpty()) data[0] else null
        if (first != null) {
            upFetchModule.isUpFetching = true
            presenter?.loadOlderMessages(sessionId, first.id, maxCount) { list ->
                if (!list.isNullOrEmpty() && list.size < maxCount) {
                    upFetchModule.isUpFetchEnable = false
                }
                val merged = mergeRecords(list)
                binding?.recyclerView?.post { adapter.addData(0, merged) }
                upFetchModule.isUpFetching = false
            }
        }
    }

    /**
     * Brings back the send button through showLoadingState(true), appends a loading item and
     * scrolls to it.
     */
    override fun onReplyStart(position: Int) {
        if (isActivityGone()) return
        activity?.lifecycleScope?.launch {
            showLoadingState(true)
            adapter.addLoadingItem()
            scrollToBottom()
        }
    }

    /**
     * Reports a completion event about one message. With skipLast it uses the second-to-last item,
     * otherwise the last: with 6 items, index 4 or 5. In mode 0 the result and extra depend on
     * whether that message is a suggestion, and a suggestion's category becomes the extra. Modes 1
     * and 2 use fixed values, and other modes use an empty extra.
     */
    override fun onReplyComplete(skipLast: Boolean) {
        val currentMode = mode
        val source = ObfuscatedStrings.unscramble(if (currentMode != 0) (if (currentMode != 2) "" else "") else "")
        val status = ObfuscatedStrings.unscramble(
            if (VipManager.getInstance().isVip(requireContext())) "" else ""
        )
        val index: Int
        val nameKey: String
        if (skipLast) {
            index = adapter.data.size - 2
            nameKey = ""
        } else {
            index = adapter.data.size - 1
            nameKey = ""
        }
        val name = ObfuscatedStrings.unscramble(nameKey)
        val result = if (mode == 0) {
            if (adapter.data[index].isSuggestion) ObfuscatedStrings.unscramble("") else ObfuscatedStrings.unscramble("")
        } else {
            ObfuscatedStrings.unscramble("")
        }
        val extraMode = mode
        val extra: String? = if (extraMode != 0) {
            if (extraMode != 1 && extraMode != 2) "" else ObfuscatedStrings.unscramble("")
        } else {
            val message = adapter.data[index]
            if (message.isSuggestion) message.category else ObfuscatedStrings.unscramble("")
        }
        val event = ClickEvent()
        event.setName(name)
        event.setResult(result)
        event.setSource(source)
        event.setStatus(status)
        event.setExtra(extra)
        event.build().report()
    }

    /**
     * Refuses to send while a reply is generating, when the user is not logged in (it opens login
     * instead) or within 10 seconds of the last request. A request at t=0 blocks sends until
     * t=10000 ms. Text passed in, such as a template, is used instead of the input field's
     * content.
     */
    private fun showInput(text: String = "", isPreset: Boolean = false) {
        if (adapter.isGenerating()) {
            ToastUtils.showShort(ObfuscatedStrings.unscramble(""))
            return
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            val ctx = context
            if (ctx != null) {
                UserManager.getInstance().login(ctx, ObfuscatedStrings.unscramble(""))
            }
            return
        }
        if (ReportManager.getInstance().lastRequestTime > 0L &&
            System.currentTimeMillis() - ReportManager.getInstance().lastRequestTime <= 10000L
        ) {
            ToastUtils.showShort(R.string.request_too_frequent)
            return
        }
        val finalInput = if (TextUtils.isEmpty(text)) {
            // Trimming chars up to ' ' strips spaces and ASCII control characters from both ends.
            binding?.inputEdit?.text.toString().trim { it <= ' ' }
        } else {
            text
        }
        // the first message of a question chat carries the question's prompt in front of the input
        val sendText = if (autoCollect && mode == 2) {
            question?.prompt() + finalInput
        } else {
            finalInput
        }
        // Blank input sends nothing. The history is either this payload alone, when firstSend is
        // set, or the presenter's history built from the adapter's messages with this payload
        // appended; if buildHistory returns null, history stays null.
        try {
            if (!TextUtils.isEmpty(finalInput)) {
                QMUIKeyboardHelper.hideKeyboard(binding?.inputEdit)
                val payload = JSONObject()
                payload.put(ObfuscatedStrings.unscramble(""), sendText)
                payload.put(ObfuscatedStrings.unscramble(""), ObfuscatedStrings.unscramble(""))
                val sender = presenter!!
                val convId = sessionId
                var history: JSONArray? = null
                if (firstSend) {
                    history = JSONArray().put(payload)
                } else {
                    val current = presenter
                    if (current != null) {
                        val built = current.buildHistory(adapter.data)
                        if (built != null) {
                            history = built.put(payload)
                        }
                    }
                }
                sender.sendMessage(convId, history, "")
                firstSend = false
                // The saved and shown record holds finalInput, not sendText, so the question
                // prefix is sent but neither stored nor displayed.
                val record = ChatMessage(
                    sessionId, UserManager.getInstance().userId(), 0,
                    System.currentTimeMillis(), finalInput, 1
                )
                record.isPreset = isPreset
                presenter!!.saveMessage(record)
                record.setSent(true)
                showMessage(record)
                // Swaps the send button for the loading animation until a reply arrives.
                showLoadingState(false)
                binding?.inputEdit?.setText("")
                scrollToBottom()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showReply(reply: String?, code: Int, content: String?) = onReply(reply, code, content)

    /**
     * Ignored once the activity is gone. Otherwise SaveHistoryCoroutine handles saving and showing
     * the reply on the activity's lifecycle scope, and the list then scrolls down.
     */
    override fun onReply(content: String?, state: Int, extra: String?) {
        if (isActivityGone()) return
        activity?.lifecycleScope?.launch {
            SaveHistoryCoroutine(state, extra, this@ChatFragment, content)()
            scrollToBottom()
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        if (context == null) return
        val id = view.id
        if (id == R.id.cancel_select_button) {
            adapter.exitSelectMode()
            binding?.selectBar?.visibility = View.GONE
            binding?.inputLayout?.visibility = View.VISIBLE
            if (activity is MainActivity) {
                (activity as MainActivity).visible.value = true
            }
            scrollToBottom()
        } else if (id == R.id.delete_button) {
            // selectedItems is keyed by adapter position.
            val checkedMap = adapter.selectedItems()
            val keys = ArrayList(checkedMap.keys)
            // remove from the highest position down so earlier positions stay valid
            keys.sortWith(Comparator { a, b -> b - a })
            for (index in keys) {
                adapter.removeMessage(checkedMap[index], index)
            }
        } else if (id == R.id.back_button) {
            // Cancels any pending request before closing the activity.
            presenter?.cancelRequest()
            activity?.finish()
        }
    }

    /**
     * Code 1 clears the list through ClearListAction and shows records again. Code 2 reapplies the
     * voice choice from preferences, as showPermissionDialog does at setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: IntHolder) {
        if (holder.code() == 1) {
            ClearListAction(this).invoke()
            submitRecords(records)
        } else if (holder.code() == 2 && synthesizer != null) {
            if (SPUtils.getInstance(ObfuscatedStrings.unscramble(""))
                    .getBoolean(ObfuscatedStrings.unscramble(""), false)
            ) {
                synthesizer.setParameter(ObfuscatedStrings.unscramble(""), voiceCode)
            } else {
                synthesizer.setParameter(ObfuscatedStrings.unscramble(""), voiceCodeAlt)
            }
        }
    }

    /**
     * Mode 0 only hides the topic header. Modes 1 and 2 show the topic header, hide the title bar
     * while keeping its space, and title the screen with the room name or the question title; only
     * mode 1 shows the template button.
     */
    fun refreshVisibility() {
        when (mode) {
            0 -> lazyBinding.topicHeader.visibility = View.GONE
            1 -> {
                lazyBinding.templateButton.visibility = View.VISIBLE
                lazyBinding.defaultHeader.visibility = View.GONE
                lazyBinding.topicHeader.visibility = View.VISIBLE
                lazyBinding.titleBar.root.visibility = View.INVISIBLE
                lazyBinding.chatTitle.text = room?.roomName
            }
            2 -> {
                lazyBinding.templateButton.visibility = View.GONE
                lazyBinding.defaultHeader.visibility = View.GONE
                lazyBinding.topicHeader.visibility = View.VISIBLE
                lazyBinding.titleBar.root.visibility = View.INVISIBLE
                lazyBinding.chatTitle.text = question?.title()
            }
        }
    }

    override fun submitRecords(items: List<ChatMessage>?) {
        if (items != null) {
            adapter.setList(items)
            scrollToBottom()
        }
    }

    /**
     * Marks every loaded message complete, then decides whether the local records go in front.
     * They are prepended only when the page is shorter than maxCount and the list's first item is
     * not preset: 3 records and 20 loaded give 23 items, while a full page of 100 is returned
     * alone. With an empty page the records alone are returned, unless the first shown item is
     * preset, in which case the empty list is returned.
     */
    fun mergeRecords(list: List<ChatMessage>): List<ChatMessage> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            iterator.next().isComplete = true
        }
        if (!records.isNullOrEmpty()) {
            if (!list.isNullOrEmpty()) {
                if (list.size < maxCount) {
                    if (adapter.data != null && adapter.data.size > 0 && adapter.data[0].isPreset) {
                        return list
                    }
                    return records + list
                }
                return list
            }
            if (adapter.data != null && adapter.data.size > 0 && adapter.data[0].isPreset) {
                return list
            }
            return records
        }
        return list
    }

    /**
     * Returns false only when the activity exists, is not finishing and its decor view is visible;
     * every other case returns true, but an exception thrown before that point leaves the result
     * false.
     */
    fun isActivityGone(): Boolean {
        var gone = false
        try {
            if (activity != null) {
                if (activity?.isFinishing != true) {
                    if (activity?.window != null) {
                        if (activity?.window?.decorView != null) {
                            val visibility = activity?.window?.decorView?.visibility
                            if (visibility != null && visibility == View.VISIBLE) {
                                return gone
                            }
                        }
                    }
                }
            }
            gone = true
        } catch (ignored: Exception) {
        }
        return gone
    }

    /**
     * Mode values other than 0, 1 and 2 load nothing.
     */
    fun initMode() {
        when (mode) {
            0 -> fetchStoredRecords()
            1 -> startRoomMode()
            2 -> sendSpecial()
        }
    }

    /**
     * With no opening messages, the stored messages are loaded directly. Otherwise the first
     * opening message becomes a preset user record kept only in memory. The second is saved as the
     * preset reply only when chatDao().query(sessionId, 1) returns an empty list, so it is not
     * saved again on later visits. refreshAll then runs on the main thread.
     */
    fun startRoomMode() {
        if (room!!.openingMessages().isNullOrEmpty()) {
            refreshAll()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val userText = room!!.openingMessages()[0]
            val botText = room!!.openingMessages()[1]
            val userMessage = ChatMessage()
            userMessage.content = userText
            userMessage.role = 1
            userMessage.isComplete = true
            userMessage.isPreset = true
            userMessage.sessionId = sessionId
            records.add(userMessage)
            if (AppDatabase.getInstance(context).chatDao().query(sessionId, 1).isEmpty()) {
                val botMessage = ChatMessage()
                botMessage.content = botText
                botMessage.role = 0
                botMessage.isComplete = true
                botMessage.sessionId = sessionId
                botMessage.isPreset = true
                presenter?.saveMessage(botMessage)
            }
            withContext(Dispatchers.Main) { refreshAll() }
        }
    }

    /**
     * One particular question title takes a different path: the results of query(sessionId, 5) are
     * added to records on the main thread before refreshing. Any other question follows the same
     * preset scheme as startRoomMode, using its prompt and reply.
     */
    fun sendSpecial() {
        if (question!!.title() == ObfuscatedStrings.unscramble("")) {
            lifecycleScope.launch(Dispatchers.IO) {
                val latest = AppDatabase.getInstance(context).chatDao().query(sessionId, 5)
                withContext(Dispatchers.Main) {
                    records.addAll(latest)
                    refreshAll()
                }
            }
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val prompt = question!!.prompt()
            val reply = question!!.reply()
            val userMessage = ChatMessage()
            userMessage.content = prompt
            userMessage.role = 1
            userMessage.isComplete = true
            userMessage.isPreset = true
            userMessage.sessionId = sessionId
            records.add(userMessage)
            if (AppDatabase.getInstance(context).chatDao().query(sessionId, 1).isEmpty()) {
                val botMessage = ChatMessage()
                botMessage.content = reply
                botMessage.role = 0
                botMessage.isComplete = true
                botMessage.sessionId = sessionId
                botMessage.isPreset = true
                presenter?.saveMessage(botMessage)
            }
            withContext(Dispatchers.Main) { refreshAll() }
        }
    }

    private fun showTemplatePicker() {
        // Does nothing when the room has no templates; the chosen template text is sent through
        // showInput.
        if (!room!!.templates().isNullOrEmpty()) {
            TemplatePickerDialog(requireActivity(), room!!) { text -> showInput(text) }.show()
        }
    }

    override fun showLoading(isLoading: Boolean) = showLoadingState(isLoading)

    override fun showStatus(code: Int) {
        // UpdateChatCoroutine runs on the activity's lifecycle scope.
        activity?.lifecycleScope?.launch { UpdateChatCoroutine(this@ChatFragment)() }
    }

    /**
     * true shows the send button and stops the animation; false hides the button and plays the
     * animation. Each branch writes the tag that the send button's click handler compares against.
     */
    override fun showLoadingState(loading: Boolean) {
        if (loading) {
            binding?.sendLayout?.tag = ObfuscatedStrings.unscramble("")
            binding?.sendLayout?.visibility = View.VISIBLE
            binding?.loadingAnimation?.visibility = View.GONE
            binding?.loadingAnimation?.cancelAnimation()
        } else {
            binding?.sendLayout?.tag = ObfuscatedStrings.unscramble("")
            binding?.sendLayout?.visibility = View.GONE
            binding?.loadingAnimation?.visibility = View.VISIBLE
            binding?.loadingAnimation?.playAnimation()
        }
    }

    private fun saveRecord(record: ChatMessage?) {
        // Needs both a question and an answer. The user message is shown and saved at once, and
        // the reply 500 ms later through a post on sendLayout, so the pair appears in order.
        if (record != null && !TextUtils.isEmpty(record.question) && !TextUtils.isEmpty(record.answer())) {
            val userMessage = ChatMessage(
                sessionId, UserManager.getInstance().userId(), 0,
                System.currentTimeMillis(), record.question, 1
            )
            userMessage.setSent(true)
            userMessage.isSuggestion = true
            showMessage(userMessage)
            presenter?.saveMessage(userMessage)
            val botMessage = ChatMessage(
                sessionId, UserManager.getInstance().userId(), 0,
                System.currentTimeMillis(), record.answer(), 0
            )
            binding?.sendLayout?.postDelayed({
                showMessage(botMessage)
                presenter?.saveMessage(botMessage)
            }, 500L)
        }
    }

    /**
     * Scrolls down whenever the soft keyboard changes height, and once 100 ms after binding.
     */
    fun observeKeyboard(binding: ChatBinding) {
        val current = activity
        if (current != null) {
            KeyboardUtils.registerSoftInputChangedListener(current) { scrollToBottom() }
        }
        binding.recyclerView.addOnScrollListener(ScrollStateListener())
        binding.recyclerView.postDelayed({ scrollToBottom() }, 100L)
    }

    /**
     * Posted to the RecyclerView's queue so it runs after the calling code has changed the items.
     * It first scrolls to the last position, then, if that item's view exists, shifts it so its
     * bottom sits 50 px above the list's bottom: list height 1800 and item height 400 give offset
     * 1350.
     */
    private fun scrollToBottom() {
        try {
            binding?.recyclerView?.post {
                try {
                    val layoutManager = binding?.recyclerView?.layoutManager ?: return@post
                    val manager = layoutManager as LinearLayoutManager
                    val position = adapter.itemCount - 1
                    manager.scrollToPositionWithOffset(position, 0)
                    val itemView = manager.findViewByPosition(position)
                    if (itemView != null) {
                        val height = binding?.recyclerView?.measuredHeight
                        manager.scrollToPositionWithOffset(position, height!! - itemView.measuredHeight - 50)
                    }
                } catch (ignored: Exception) {
                    // scrolling is best effort
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPermissionDialog() {
        if (context == null) return
        // Initialises the speech SDK with the app key from ServiceInfoProvider. The synthesizer
        // then takes one of the two voice codes, chosen by a boolean preference that defaults to
        // false.
        SpeechUtility.createUtility(
            context,
            ObfuscatedStrings.unscramble("") + ServiceInfoProvider.getInstance().getAppKey(requireContext())
        )
        synthesizer = SpeechSynthesizer.createSynthesizer(context) { }
        if (SPUtils.getInstance(ObfuscatedStrings.unscramble(""))
                .getBoolean(ObfuscatedStrings.unscramble(""), false)
        ) {
            synthesizer.setParameter(ObfuscatedStrings.unscramble(""), voiceCode)
        } else {
            synthesizer.setParameter(ObfuscatedStrings.unscramble(""), voiceCodeAlt)
        }
        synthesizerListener = object : SynthesizerListener {
            override fun onBufferProgress(progress: Int, beginPos: Int, endPos: Int, info: String?) {}

            // Completion and pause clear the adapter's speaking marker; speakingPosition is
            // applied only when playback actually begins.
            override fun onCompleted(error: SpeechError?) {
                adapter.resetSpeaking()
            }

            override fun onEvent(code: Int, arg1: Int, arg2: Int, args: Bundle?) {
                if (20001 == code) {
                    args!!.getString(ObfuscatedStrings.unscramble(""))
                }
                if (21001 == code) {
                    args!!.getByteArray(ObfuscatedStrings.unscramble(""))
                }
            }

            override fun onSpeakBegin() {
                adapter.setSpeakingPosition(speakingPosition)
            }

            override fun onSpeakPaused() {
                adapter.resetSpeaking()
            }

            override fun onSpeakProgress(progress: Int, beginPos: Int, endPos: Int) {}

            override fun onSpeakResumed() {}
        }
        initListener = InitListener { }
        recognizerListener = object : RecognizerListener {
            override fun onBeginOfSpeech() {}

            override fun onEndOfSpeech() {
                // The listening dialog closes when the speaker stops.
                listeningPopup.dismiss()
            }

            override fun onError(error: SpeechError?) {}

            override fun onEvent(code: Int, arg1: Int, arg2: Int, args: Bundle?) {}

            // Every result rebuilds the full text from answerMap and replaces the input field's
            // content.
            override fun onResult(results: RecognizerResult, isLast: Boolean) {
                val answer = buildAnswer(results)
                binding?.inputEdit?.setText(answer)
            }

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {}
        }
    }

    /**
     * Stores this result's parsed text under its key, then joins every stored segment in insertion
     * order. Keys 1 and 2 holding "Hello" and " there" give "Hello there", and a later result with
     * key 2 replaces only the second part. A result whose key cannot be read adds nothing.
     */
    private fun buildAnswer(results: RecognizerResult): String {
        val text = presenter?.parseRecognizerResult(results.resultString)
        var key: String? = null
        try {
            key = JSONObject(results.resultString).optString(ObfuscatedStrings.unscramble(""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (key != null && text != null) {
            answerMap[key] = text
        }
        val builder = StringBuffer()
        for (s in answerMap.keys) {
            builder.append(answerMap[s])
        }
        return builder.toString()
    }

    private fun refreshAll() {
        // Without a session id, only the local records are shown; otherwise the presenter's stored
        // messages are merged with them.
        if (TextUtils.isEmpty(sessionId)) {
            submitRecords(mergeRecords(emptyList()))
            return
        }
        presenter!!.loadMessages(sessionId) { list -> submitRecords(mergeRecords(list)) }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Speech stops when the screen leaves the foreground.
        synthesizer.pauseSpeaking()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter, detaches the presenter from this view and cancels pending reports.
        // It also destroys the recognizer if one was created, and removes the VIP callback and
        // EventBus subscription added in bindViews.
        adapter.release()
        presenter?.cancelRequest()
        presenter?.setView(null)
        ReportManager.getInstance().cancelAll()
        val engine = recognizer
        if (engine != null) {
            engine?.cancel()
            recognizer?.destroy()
        }
        VipManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isInitialized guards calls that arrive before showPermissionDialog has created the
        // synthesizer.
        if (!isVisibleToUser && this::synthesizer.isInitialized && synthesizer.isSpeaking) {
            synthesizer.pauseSpeaking()
        }
    }

    /**
     * Pauses any playback, creates the recognizer on first use and shows the listening dialog only
     * when startListening returns 0. Returns early when the fragment is not attached.
     */
    private fun stopSpeaking() {
        if (context == null) return
        if (this::synthesizer.isInitialized && synthesizer.isSpeaking) {
            synthesizer.pauseSpeaking()
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createRecognizer(context, initListener)
        }
        val code = recognizer?.startListening(recognizerListener)
        if (code != null && code == 0) {
            listeningPopup.show()
        }
    }

    override fun onResult(isEnabled: Boolean) {}
}

// this screen's names for the VIP service
private fun OrderService.isVip(context: Context) = isReady(context)

private fun OrderService.register(callback: BoolCallback) = addCallback(callback)

private fun OrderService.unregister(callback: BoolCallback) = removeCallback(callback)

private fun OrderService.openVipPage(context: Context) = openPage(context, null)
