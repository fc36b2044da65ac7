/*
 * Shows the current user's saved creation history in a list and lets the user enter a manage mode
 * to select and delete entries. bindViews gets the DAO first, then setupViews wires the adapter
 * and buttons, and then loadHistory queries records on an IO coroutine and hands them to the
 * adapter on the main thread. The click handlers and the adapter's selection callback share the
 * flags isExpanded and allSelected. The select-all label is kept in step with allSelected.
 */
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

    private var historyAdapter: HistoryAdapter? = null
    private var historyDao: CreationHistoryDao? = null
    /**
     * Whether manage mode is on. The manage button flips it and a delete turns it off.
     */
    private var isExpanded = false
    /**
     * Mirrors the adapter's selection state so toggleSelectAll knows which direction to switch.
     */
    private var allSelected = false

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

    override fun bindViews(binding: ChatHistoryBinding, savedInstanceState: Bundle?) {
        // The DAO must be assigned before loadHistory runs, because the query is reached through
        // it.
        historyDao = AppDatabase.getInstance(this).creationHistoryDao()

        setupViews()
        loadHistory()
    }

    /**
     * 设置视图
     */
    private fun setupViews() {
        binding.back.setOnClickListener(::onBackClick)

        binding.list.layoutManager = LinearLayoutManager(this)
        // The adapter reports whether all items are checked, and the callback syncs the flag and
        // the button text with it.
        historyAdapter = HistoryAdapter(LayoutIds.itemHistory) { checked ->
            allSelected = checked
            if (allSelected) {
                binding.selectAll.text = getString(Constants.deselectAll)
            } else {
                binding.selectAll.text = getString(Constants.selectAll)
            }
        }
        binding.list.adapter = historyAdapter
        historyAdapter?.setEmptyLayout(LayoutIds.emptyHistory)

        binding.manage.setOnClickListener(::onExpandClick)
        binding.selectAll.setOnClickListener(::toggleSelectAll)
        binding.delete.setOnClickListener(::onDeleteClick)
    }

    /**
     * 全选/取消全选切换
     */
    private fun toggleSelectAll(view: View) {
        // The flag is updated here as well, so the label and the next toggle stay consistent even
        // before the adapter calls back.
        if (allSelected) {
            allSelected = false
            historyAdapter?.deselectAll()
        } else {
            allSelected = true
            historyAdapter?.selectAll()
        }
    }

    private fun onDeleteClick(view: View) {
        historyAdapter?.deleteSelected()
        // Deleting leaves manage mode and hides the action bar and the check boxes.
        isExpanded = false
        updateExpandedState(false)
    }

    private fun onExpandClick(view: View) {
        isExpanded = !isExpanded
        // Each manage toggle resets the select-all flag and label, but it does not clear the
        // adapter's checked items.
        allSelected = false
        binding.selectAll.text = getString(Constants.selectAll)
        updateExpandedState(isExpanded)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun updateExpandedState(expanded: Boolean) {
        if (expanded) {
            binding.manage.text = ObfuscatedStrings.decode("")
            binding.actions.visibility = View.VISIBLE
        } else {
            binding.manage.text = getString(Constants.manage)
            binding.actions.visibility = View.GONE
        }

        // Check mode follows the expanded flag, so item check boxes show only in manage mode.
        historyAdapter?.setCheckMode(expanded)
    }

    /**
     * 加载历史记录
     */
    private fun loadHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            // The history is null if the DAO was never set, and the adapter receives that null
            // unchanged.
            val history = historyDao?.getHistoryByUid(AdService.getInstance().getUserId() ?: "")

            withContext(Dispatchers.Main) {
                // Skips the adapter update when the query finishes after the activity has started
                // closing.
                if (!isFinishing) {
                    historyAdapter?.setItems(history)
                }
            }
        }
    }
}
