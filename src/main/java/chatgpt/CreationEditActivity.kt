/*
 * Runs a screen where the user sets a word count and a prompt for one creation item, sends a chat
 * request and shows, copies and saves the reply. The item comes from the launching intent. Tapping
 * send checks the inputs, applies a ten-second limit between requests and hands the message, the
 * filled-in autobiography and the item id to ReportManager. A successful reply is stored as a
 * CreationHistory row on the IO dispatcher and then shown once the screen is resumed. Error
 * results go to the UI thread, are mapped to an integer code and become toasts or a dialog; they
 * are dropped if the screen is not resumed.
 */
package chatgpt

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ToastUtils

import androidx.lifecycle.whenResumed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.app.core.analytics.event.ActionBuilder
import lib.app.core.analytics.event.DurationEvent
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService
import app.common.core.service.OrderService as AdSettings
import mdpq.immmm.immmm.progress.CenteredDialog
import com.pelnoren.app.ui.dialog.ShareDialogFragment
import app.core.common.entry.Constants
import app.core.common.entry.DrawableRes
import app.core.common.entry.ResIds
import app.common.core.res.databinding.CreationEditBinding
import app.assistant.core.feature.request.ReportManager

import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.ClipboardUtils

import trade.chatgpt.matrix.main.bean.CreationItemBean
import trade.chatgpt.matrix.main.datebase.AppDatabase
import trade.chatgpt.matrix.main.datebase.CreationHistory

import app.core.common.base.BindingActivity

class CreationEditActivity : BindingActivity<CreationEditBinding>() {

    /**
     * Required extra read in bindViews; every later step reads its title, hints, autobiography and
     * id.
     */
    private lateinit var creationItem: CreationItemBean
    private var progressDialog: CenteredDialog? = null
    /**
     * Kept in step with onResume and onPause so isUnavailable can tell whether the screen is in
     * the foreground.
     */
    private var resumed = false
    /**
     * Set just before each request and read in saveHistory to measure how long the reply took. It
     * does not feed the ten-second check, which reads ReportManager's own lastRequestTime.
     */
    private var lastRequestTime: Long = 0
    override fun createBinding(inflater: LayoutInflater): CreationEditBinding {
        return CreationEditBinding.inflate(inflater)
    }

    override fun bindViews(binding: CreationEditBinding, savedInstanceState: Bundle?) {
        // The !! makes a missing or wrong-typed extra throw right away, before any view is bound.
        creationItem = intent.getParcelableExtra(ObfuscatedStrings.decode(""))!!
        bindViews()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onBindingReady() {
        val statusBar = ImmersionBar.with(this, false)
        statusBar.statusBarColor(ResIds.statusBarBackground)
        statusBar.fitsSystemWindows(false)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
    }

    private fun bindViews() {
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.titleText.text = creationItem.title
        // The hint shows the item's suggested word count, formatted into the
        // Constants.wordCountHint string.
        binding.numberInput.hint = getString(Constants.wordCountHint, creationItem.resultTextNum)
        binding.promptInput.hint = creationItem.titleHint

        binding.sendButton.setOnClickListener { onSubmitClick(it) }
        // An empty result copies nothing and shows no toast.
        binding.copyButton.setOnClickListener {
            val resultText = binding.resultText.getText().toString()
            if (!TextUtils.isEmpty(resultText)) {
                ClipboardUtils.copyText(resultText)
                ToastUtils.showShort(Constants.copySuccess)
            }
        }

    }

    /**
     * Checks run in this order: word count empty, word count a positive integer, prompt non-empty,
     * ten seconds since the last request. The first failing check picks the toast. Only a request
     * that is actually sent, or an exception, returns without a toast.
     */
    private fun submitCreation() {
        reportEvent(ObfuscatedStrings.decode(""))

        val resultTextNumStr: String = binding.numberInput.getText().toString().trim()
        val messageId: Int
        if (resultTextNumStr.isEmpty()) {
            messageId = Constants.emptyWordCount
        } else {
            // Text that is not an integer becomes 0, so "abc", "0" and "-3" all get the
            // invalid-word-count toast, while "12" passes.
            val resultTextNumInt = resultTextNumStr.toIntOrNull() ?: 0
            if (resultTextNumInt > 0) {
                val prompt: String = binding.promptInput.getText().toString().trim { it <= ' ' }
                if (!prompt.isEmpty()) {
                    // A stored time of 0 or less lets the request through. Otherwise the gap must
                    // exceed 10000 ms: a request 4000 ms after the last one fails and gets the
                    // too-frequent toast.
                    if (ReportManager.getInstance()
                            .lastRequestTime <= 0 || System.currentTimeMillis() - ReportManager.getInstance().lastRequestTime > 10000
                    ) {
                        try {
                            if (TextUtils.isEmpty(prompt)) {
                                return
                            }
                            // Hide keyboard
                            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(binding.sendButton)
                            // The progress dialog stays up until saveHistory or handleResult
                            // dismisses it.
                            showProgressDialog()
                            val messages: org.json.JSONArray = buildRequestBody(prompt)

                            // Update autobiography with the entered number
                            var updatedBiography: String = creationItem.autobiography
                            // A blank autobiography is sent unchanged. Otherwise every
                            // case-insensitive match of the key is replaced with the trimmed word
                            // count.
                            if (!TextUtils.isEmpty(creationItem.autobiography)) {
                                updatedBiography = creationItem.autobiography.replace(
                                    ObfuscatedStrings.decode(""),
                                    binding.numberInput.getText().toString().trim(),
                                    true
                                )
                            }

                            val eventBuilder = ActionBuilder()
                            eventBuilder.setEvent(ObfuscatedStrings.decode(""))
                            eventBuilder.setTitle(creationItem.title)
                            eventBuilder.setAction(ObfuscatedStrings.decode(""))
                            eventBuilder.build().report()

                            lastRequestTime = System.currentTimeMillis()
                            val reportManager = ReportManager.getInstance()
                            // The callback may arrive on any thread: onSuccess leads to
                            // saveHistory, and onError leads to postResult, which switches to the
                            // UI thread.
                            reportManager.requestChat(
                                messages,
                                updatedBiography,
                                creationItem.creationId.toString(),
                                "",
                                object : ReportManager.ResultCallback<String> {
                                    override fun onSuccess(str: String) {
                                        onSaveResult(str)
                                    }

                                    override fun onError(event: String, prompt: String) {
                                        onResultUpdate(event, prompt)
                                    }
                                })
                            return
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                    }
                    messageId = Constants.requestTooFrequent
                } else {
                    messageId = Constants.emptyPrompt
                }
            } else {
                messageId = Constants.invalidWordCount
            }
        }
        ToastUtils.showShort(messageId)
    }

    private fun reportEvent(
        eventName: String
    ) {
        val eventBuilder = ActionBuilder()
        eventBuilder.setEvent(eventName)
        eventBuilder.setTitle(creationItem.title)
        eventBuilder.setAction(ObfuscatedStrings.decode(""))
        eventBuilder.build().report()
    }

    /**
     * Builds a one-element JSON array holding a single object with the prompt and one fixed value.
     */
    private fun buildRequestBody(prompt: String): org.json.JSONArray {
        val messages = org.json.JSONArray()
        val message = org.json.JSONObject()
        message.put(ObfuscatedStrings.decode(""), prompt)
        message.put(ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""))
        messages.put(message)
        return messages
    }

    /**
     * 保存返回的内容到数据库
     * @param content 要保存的内容
     */
    private fun saveHistory(content: String?) {
        // Null content skips everything, including dismissing the progress dialog.
        if (content != null) {
            // This scope is not tied to the activity lifecycle, so the insert still runs if the
            // screen is closed.
            CoroutineScope(Dispatchers.IO).launch {
                // 获取当前用户 ID 和时间戳
                val userId = AdService.getInstance().getUserId() ?: ""
                val title = creationItem.title
                val timestamp = System.currentTimeMillis()

                // 创建历史记录实例
                val history = CreationHistory(
                    null,
                    userId,
                    title,
                    content,
                    timestamp,
                    false
                )

                // 获取 ChatDao 实例并插入历史记录
                val chatDao = AppDatabase.getInstance(this@CreationEditActivity).chatDao()
                chatDao.insert(history)

                // 切换到主线程记录成功消息
                withContext(Dispatchers.Main) {
                    // 上报耗时事件
                    val endTime = System.currentTimeMillis()
                    // Measured from the moment the request was sent to the end of the insert, so
                    // it includes the database write.
                    val elapsedTime = endTime - lastRequestTime
                    // 使用 Builder 创建 DurationEvent
                    val event: DurationEvent =
                        DurationEvent()
                    event.setEvent(ObfuscatedStrings.decode(""))
                    event.setTitle(creationItem.title)
                    event.setAction(ObfuscatedStrings.decode(""))
                    event.setDuration(elapsedTime)
                    event.build().report()

                    // whenResumed suspends until the activity is at least RESUMED, so a reply that
                    // arrives while the screen is paused is shown when it returns.
                    whenResumed {
                        progressDialog?.dismiss()
                        binding.sendButton.setImageResource(DrawableRes.sendIcon)
                        binding.resultLayout.visibility = View.VISIBLE
                        binding.resultText.setText(content)
                    }

                }
            }
        }
    }


    // 显示 ProgressDialog
    private fun showProgressDialog() {
        // isAdded keeps repeated sends from showing the same dialog twice. The single instance is
        // created once and reused.
        if (progressDialog?.isAdded == true) {
            return
        }
        if (progressDialog == null) {
            progressDialog = CenteredDialog()
        }
        progressDialog?.show(supportFragmentManager, ObfuscatedStrings.decode(""))
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    fun onResultUpdate(type: String, prompt: String) {
        postResult(type, prompt)
    }

    fun onSaveResult(str: String) {
        saveHistory(str)
    }

    fun onSubmitClick(view: View?) {
        submitCreation()
    }

    /**
     * Moves error results from the request callback onto the UI thread.
     */
    fun postResult(type: String, prompt: String) {
        runOnUiThread { handleResult(type, prompt) }
    }

    /**
     * Turns the result type string into a code for showResult: 0 (also tags the user through
     * AdService), 2, 3, 4, or 1 for any other type.
     */
    private fun handleResult(type: String?, prompt: String?) {
        val resultType: Int
        // This type returns before the dialog is dismissed, so the progress dialog stays open.
        if (ObfuscatedStrings.decode("") == type) {
            return
        }
        progressDialog?.dismissAllowingStateLoss()
        if (ObfuscatedStrings.decode("") == type || ObfuscatedStrings.decode("") == type) {
            AdService.getInstance().setTag(
                this,
                ObfuscatedStrings.decode("")
            )
            resultType = 0
        } else if (ObfuscatedStrings.decode("") == type) {
            resultType = 2
        } else if (ObfuscatedStrings.decode("") == type) {
            resultType = 3
        } else if (ObfuscatedStrings.decode("") != type) {
            dispatchResult(
                type,
                1,
                if (ObfuscatedStrings.decode("") == type) getString(Constants.requestFailed) else prompt
            )
            return
        } else {
            resultType = 4
        }
        dispatchResult(type, resultType, prompt)
    }

    /**
     * Results that arrive while the screen is unavailable are dropped, not queued, unlike
     * successful replies, which wait in saveHistory.
     */
    fun dispatchResult(event: String?, type: Int, prompt: String?) {
        if (isUnavailable()) return
        runOnUiThread { showResult(type, prompt, event) }
    }


    /**
     * True when the activity is finishing, has no window, its decor view is not visible, or
     * onPause has run without a later onResume.
     */
    fun isUnavailable(): Boolean {
        return isFinishing || window == null || window.decorView.visibility != View.VISIBLE || !resumed
    }


    /**
     * The code block and the event block are checked separately, so one result can show two
     * toasts. Both blocks reset the send icon.
     */
    fun showResult(type: Int, prompt: String?, event: String?) {
        binding.sendButton.setImageResource(DrawableRes.sendIcon)

        if (type == 1 && !TextUtils.isEmpty(prompt)) {
            ToastUtils.showShort(prompt)
        } else if (type == 2) {

            // Code 2 opens the share dialog only when AdSettings reports the activity is not
            // ready.
            if (!AdSettings.getInstance().isReady(this)) {
                requestPermission()
            }
        } else if (type == 3) {
            ToastUtils.showShort(prompt)
        } else if (type == 4) {
            ToastUtils.showShort(prompt)
        }
        if (ObfuscatedStrings.decode("") == event) {
            ToastUtils.showShort(prompt)
        } else if (ObfuscatedStrings.decode("") == event
            || ObfuscatedStrings.decode("") == event
        ) {
            ToastUtils.showShort(prompt)
        }
    }

    private fun requestPermission() {
        val shareDialogFragment = ShareDialogFragment()
        shareDialogFragment.show(supportFragmentManager, ObfuscatedStrings.decode(""))
    }



}
