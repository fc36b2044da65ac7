package mdpq.immmm.immmm.wwwpppq.dAq

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chatgpt.ItemDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.core.store.ItemStore
import lib.app.core.analytics.event.ActionBuilder
import lib.app.core.analytics.event.ClickEvent
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.DataRepository
import app.common.core.service.OrderService as ProgressHub
import app.core.common.preference.value.StringValue
import app.core.base.chat.model.ClassifyGroup
import app.core.base.chat.model.QuestionItem
import app.core.main.ui.databinding.FormBinding
import app.chat.main.ui.adapter.CheckableListAdapter
import app.chat.main.ui.adapter.ItemListAdapter
import app.chat.main.ui.adapter.SelectableListAdapter
import nn.mqqwzq.zpim.iwi.ChatPresenter
import nn.nn.mmdqzwwqm.Gson
import nn.nn.mmdqzwwqm.qpdwz.TypeToken
import app.core.common.base.BindingFragment
import app.core.common.base.applyStatusBarPadding

class ChatSearchFragment : BindingFragment<FormBinding>() {

    private val binding12 by lazy { binding!! }

    private val messageAdapter = SelectableListAdapter()
    private val historyAdapter = CheckableListAdapter()
    private val resultAdapter = ItemListAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormBinding.inflate(inflater)

    override fun bindViews(binding: FormBinding, savedInstanceState: Bundle?) {
        binding.applyStatusBarPadding()
        setupRecyclers()
        loadChatHistory()
        bindListeners()

        ClickEvent().apply {
            setLabel(ObfuscatedStrings.decode(""))
        }.build().send()

        // 一级菜单切换
        messageAdapter.setOnItemClick { _, item ->
            historyAdapter.items.clear()
            historyAdapter.items.addAll(item.items)
            historyAdapter.refresh()
        }

        // 二级菜单选择
        historyAdapter.setOnItemSelected { item ->
            if (item.isCollect) messageAdapter.items[1].items.add(item) else {
                if (messageAdapter.getSelectedPosition() == 1) historyAdapter.items.remove(item)
                messageAdapter.items[1].items.remove(item)
            }
            ItemStore.save(messageAdapter.items[1].items)
        }

        // 查看详情
        historyAdapter.setOnItemChecked { item ->
            val flavor = ObfuscatedStrings.decode(if (ProgressHub.instance().isReady(requireContext())) "" else "")
            ActionBuilder().apply {
                setAction(ObfuscatedStrings.decode(""))
                setLabel(item.title)
                setValue(flavor)
            }.build().send()
            ItemDetailActivity.start(requireContext(), item)
        }
    }

    private fun setupRecyclers() {
        // 设置一级菜单
        binding12.firstList.layoutManager = LinearLayoutManager(requireContext())
        binding12.firstList.adapter = messageAdapter
        // 设置二级菜单
        binding12.secondList.layoutManager = LinearLayoutManager(requireContext())
        binding12.secondList.adapter = historyAdapter
        // 设置检索结果列表
        binding12.thirdList.layoutManager = LinearLayoutManager(requireContext())
        binding12.thirdList.adapter = resultAdapter
    }

    private fun loadChatHistory() {
        qwAz.mzwd.iwi_2.immmm(this).launch(Dispatchers.IO) {
            val repo = DataRepository.instance().repository()
            val json = (repo.fetchPlans() as StringValue).value
            val jsonList: ArrayList<ClassifyGroup> =
                Gson().fromJson(json, object : TypeToken<ArrayList<ClassifyGroup>>() {}.type)

            val list1 = ArrayList<QuestionItem>()
            jsonList.forEach {
                list1.addAll(it.items)
            }
            val newList = ArrayList<QuestionItem>()
            newList.addAll(mmmipzqm.mpi.mmmipzqm_2.wwpnqq(list1))
            jsonList.add(0, ClassifyGroup(
                ObfuscatedStrings.decode(""),
                ObfuscatedStrings.decode(""),
                newList
            ))

            val list = ItemStore.load() ?: ArrayList()
            jsonList.add(1, ClassifyGroup(
                ObfuscatedStrings.decode(""),
                ObfuscatedStrings.decode(""),
                list
            ))

            messageAdapter.items.addAll(jsonList)
            historyAdapter.items.addAll(jsonList[0].items)
            // 切回主线程更新 UI
            withContext(Dispatchers.Main) {
                messageAdapter.refresh()
                historyAdapter.refresh()
            }
        }
    }

    class MatchComparator(private val query: String) : Comparator<QuestionItem> {
        override fun compare(a: QuestionItem, b: QuestionItem): Int {
            // 命中查询字符越多越靠前
            val lenA = 10 - a.title.toCharArray().count { it in query }
            val lenB = 10 - b.title.toCharArray().count { it in query }
            return lenA.compareTo(lenB)
        }
    }

    private fun showResults() {
        clearInput()
        binding12.topBar.visibility = View.VISIBLE
        binding12.thirdList.visibility = View.GONE
        binding12.bottomBar.visibility = View.VISIBLE
        binding12.searchBar.visibility = View.GONE
    }

    private fun clearResults() {
        resultAdapter.items.clear()
        resultAdapter.refresh()
    }

    private fun filterHistory(query: String) {
        val filteredItems = messageAdapter.items[0].items
            .filter { item -> item.title.toCharArray().any { char -> query.contains(char) } }
            .sortedWith(MatchComparator(query))
        resultAdapter.items.addAll(filteredItems)
        resultAdapter.refresh()
    }

    private fun clearInput() {
        binding12.inputField.setText("")
    }

    private fun bindListeners() {
        // 点击切换到检索
        binding12.bottomBar.setOnClickListener {
            binding12.topBar.visibility = View.GONE
            binding12.searchBar.visibility = View.VISIBLE
            binding12.bottomBar.visibility = View.GONE
            binding12.thirdList.visibility = View.VISIBLE
            ChatPresenter.showKeyboard(binding12.inputField)
        }
        // 点击Logo重置状态
        binding12.logoImage.setOnClickListener {
            clearInput()
            clearResults()
        }
        // 点击返回区域回到主列表
        binding12.captionText.setOnClickListener {
            showResults()
            ChatPresenter.hideKeyboard(binding12.inputField)
        }
        // 输入框检索
        binding12.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val query = binding12.inputField.text.toString()
                clearResults()
                filterHistory(query)
            }
        })
    }
}
