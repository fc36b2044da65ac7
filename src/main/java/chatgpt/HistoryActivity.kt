package chatgpt

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.core.main.ui.databinding.ListScreenBinding
import app.chat.main.ui.adapter.CardAdapter

import support.lifecycle.lifecycleScope

import trade.chatgpt.matrix.main.datebase.AppDatabase

import app.core.common.base.BindingActivity
import common.base.ui.activity.applyStatusBarPadding

import util.bar.core.SystemBarStyle

class HistoryActivity : BindingActivity<ListScreenBinding>() {

    val binding by lazy { mBinding }

    private val adapter = CardAdapter()

    override fun inflateBinding(inflater: LayoutInflater): ListScreenBinding {
        return ListScreenBinding.inflate(inflater)
    }

    override fun initView(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        this.binding.icon.setOnClickListener { finish() }
        setupList()
    }

    override fun onBindingReady() {
        SystemBarStyle.of(this).apply {
            fitWindow(false)
            darkFont(true)
            keyboardMode(18)
            commit()
        }
        applyStatusBarPadding(binding)
    }

    fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Tapping a record un-collects it and removes it from the list
        adapter.setOnItemClick {
            lifecycleScope.launch(Dispatchers.IO) {
                val item = adapter.items[it]
                item.collected = false
                AppDatabase.getDatabase(this@HistoryActivity).chatRecordDao().update(item)
                adapter.items.remove(item)
                withContext(Dispatchers.Main) {
                    adapter.refresh()
                }
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.getDatabase(this@HistoryActivity).chatRecordDao()
            adapter.items.addAll(dao.queryCollected())
            withContext(Dispatchers.Main) {
                adapter.refresh()
            }
        }
    }


}
