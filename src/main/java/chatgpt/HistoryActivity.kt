/*
 * Shows the chat records that the database marks as collected, in a vertical list. Records are
 * queried on an IO coroutine and handed to the adapter on the main thread. Tapping an entry clears
 * its collected flag, saves it, and then removes it from the list.
 */
package chatgpt

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.core.main.ui.databinding.ListScreenBinding
import app.chat.main.ui.adapter.CardAdapter

import androidx.lifecycle.lifecycleScope

import trade.chatgpt.matrix.main.datebase.AppDatabase

import app.core.common.base.BindingActivity
import app.core.common.base.StatusBarPaddingKt.applyStatusBarPadding

import com.gyf.immersionbar.ImmersionBar

class HistoryActivity : BindingActivity<ListScreenBinding>() {

    val binding by lazy { requireBinding() }

    private val adapter = CardAdapter()

    override fun createBinding(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater)
    }

    override fun bindViews(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        this.binding.icon.setOnClickListener { finish() }
        setupList()
    }

    override fun onBindingReady() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(false)
            statusBarDarkFont(true)
            keyboardMode(18)
            init()
        }
        applyStatusBarPadding(binding)
    }

    fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Tapping a record un-collects it and removes it from the list
        adapter.setOnItemClick {
            // The item object is captured here, before the coroutine starts, so the later removal
            // targets that object rather than a position that may have shifted.
            val item = adapter.items[it]
            item.isCollect = false
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.getDatabase(this@HistoryActivity).chatRecordDao().update(item)
                // The adapter is changed only after the update returns, so a row leaves the screen
                // once its change is saved.
                withContext(Dispatchers.Main) {
                    adapter.items.remove(item)
                    adapter.refresh()
                }
            }
        }
        // The query runs on IO; the adapter's items are changed only on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.getDatabase(this@HistoryActivity).chatRecordDao()
            val collected = dao.queryCollected()
            withContext(Dispatchers.Main) {
                adapter.items.addAll(collected)
                adapter.refresh()
            }
        }
    }


}
