package chatgpt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService
import app.chat.core.progress.history.HistoryAdapter
import app.core.common.entry.Constants
import app.core.common.entry.LayoutIds
import app.core.common.entry.ResIds
import matrix.app.core.res.binding.ChatHistoryBinding
import com.gyf.immersionbar.ImmersionBar
import trade.chatgpt.matrix.main.datebase.AppDatabase
import trade.chatgpt.matrix.main.datebase.CreationHistoryDao
import app.core.common.base.BindingActivity

class ChatHistoryActivity : BindingActivity<ChatHistoryBinding>() {

    private lateinit var binding3: ChatHistoryBinding
    private var playbackController: HistoryAdapter? = null
    private var historyDao: CreationHistoryDao? = null
    private var isExpanded = false
    private var isPlaying = false

    override fun createBinding(inflater: LayoutInflater): ChatHistoryBinding {
        return ChatHistoryBinding.inflate(inflater)
    }

    override fun onBindingReady() {
        val statusBar = ImmersionBar.with(this)
        statusBar.statusBarColor(ResIds.statusBar)
        statusBar.fitsSystemWindows(false)
        statusBar.statusBarDarkFont(true)
        statusBar.init()
    }

    override fun bindViews(binding3: ChatHistoryBinding, savedInstanceState: Bundle?) {
        this.binding3 = binding3

        historyDao = AppDatabase.getInstance(this).creationHistoryDao()

        setupViews()
        loadHistory()
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        binding3.avatar.setOnClickListener(::onBackClick)

        binding3.list.layoutManager = LinearLayoutManager(this)
        playbackController = HistoryAdapter(LayoutIds.itemHistory) { checked ->
            isPlaying = checked
            if (isPlaying) {
                binding3.label.text = getString(Constants.deselectAll)
            } else {
                binding3.label.text = getString(Constants.selectAll)
            }
        }
        binding3.list.adapter = playbackController
        playbackController?.setEmptyLayout(LayoutIds.emptyHistory)

        binding3.expandButton.setOnClickListener(::onExpandClick)
        binding3.label.setOnClickListener(::togglePlayback)
        binding3.name.setOnClickListener(::onStopClick)
    }

    /**
     * 全选/取消全选切换
     */
    private fun togglePlayback(view: View) {
        if (isPlaying) {
            isPlaying = false
            playbackController?.deselectAll()
        } else {
            isPlaying = true
            playbackController?.selectAll()
        }
    }

    private fun onStopClick(view: View) {
        playbackController?.deleteSelected()
        isExpanded = false
        updateExpandedState(false)
    }

    private fun onExpandClick(view: View) {
        isExpanded = !isExpanded
        isPlaying = false
        binding3.label.text = getString(Constants.selectAll)
        updateExpandedState(isExpanded)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun updateExpandedState(expanded: Boolean) {
        if (expanded) {
            binding3.expandButton.text = ObfuscatedStrings.decode("")
            binding3.actions.visibility = View.VISIBLE
        } else {
            binding3.expandButton.text = getString(Constants.manage)
            binding3.actions.visibility = View.GONE
        }

        playbackController?.setCheckMode(expanded)
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            val history = historyDao?.getHistoryByUid(AdService.getInstance().getUserId() ?: "")

            withContext(Dispatchers.Main) {
                if (!isFinishing) {
                    playbackController?.setItems(history)
                }
            }
        }
    }
}
