/*
 * Shows a two-level browsable list of question items with a search mode. A background coroutine
 * parses group JSON, adds a shuffled group holding every item and a group of saved items, then
 * fills the first-level adapter. Tapping a group copies its items into the second-level adapter.
 * Toggling an item's collect flag edits group 1 and saves it through ItemStore. Typing rebuilds
 * the result adapter from group 0, ranked by MatchComparator, and the handlers rely on indexes 0
 * and 1 being filled by loading.
 */
package mdpq.immmm.immmm.wwwpppq.dAq

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chatgpt.ItemDetailActivity
import androidx.lifecycle.lifecycleScope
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
import app.chat.main.ui.adapter.ImageGridAdapter as CheckableListAdapter
import app.chat.main.ui.adapter.ItemListAdapter
import app.chat.main.ui.adapter.SelectableListAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.common.base.BindingFragment
import app.core.common.base.StatusBarPaddingKt.applyStatusBarPadding

class ChatSearchFragment : BindingFragment<FormBinding>() {

    /**
     * First-level list of ClassifyGroup entries; after loading, index 0 is the shuffled all-items
     * group and index 1 the saved items.
     */
    private val messageAdapter = SelectableListAdapter()
    /**
     * Second-level list showing the items of the group last tapped; it starts with group 0 once
     * loading ends.
     */
    private val historyAdapter = CheckableListAdapter()
    /**
     * Search results, cleared and refilled on every text change.
     */
    private val resultAdapter = ItemListAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormBinding.inflate(inflater)

    override fun bindViews(binding: FormBinding, savedInstanceState: Bundle?) {
        applyStatusBarPadding(binding)
        setupRecyclers()
        // Runs asynchronously, so the adapters are still empty when the handlers below are
        // attached.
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
                // When the saved group is the one on screen, the item is also dropped from the
                // visible list so it disappears at once.
                if (messageAdapter.getSelectedPosition() == 1) historyAdapter.items.remove(item)
                messageAdapter.items[1].items.remove(item)
            }
            // Saves the whole saved group after each toggle; loadChatHistory reads it back into
            // index 1.
            ItemStore.INSTANCE.save(messageAdapter.items[1].items)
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
        requireBinding().personLists.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().personLists.adapter = messageAdapter
        // 设置二级菜单
        requireBinding().sLLikeYouLists.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().sLLikeYouLists.adapter = historyAdapter
        // 设置检索结果列表
        requireBinding().tagLists.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().tagLists.adapter = resultAdapter
    }

    private fun loadChatHistory() {
        lifecycleScope.launch(Dispatchers.IO) {
            val repo = DataRepository.instance()
            val json = repo.fetchPlans().value.value
            val jsonList: ArrayList<ClassifyGroup> =
                Gson().fromJson(json, object : TypeToken<ArrayList<ClassifyGroup>>() {}.type)

            // Flattens every fetched group's items so group 0 can offer all questions in random
            // order.
            val allItems = ArrayList<QuestionItem>()
            jsonList.forEach {
                allItems.addAll(it.items)
            }
            val newList = ArrayList<QuestionItem>()
            newList.addAll(allItems.shuffled())
            // Inserted ahead of the fetched groups, which therefore begin at index 2.
            jsonList.add(0, ClassifyGroup(
                ObfuscatedStrings.decode(""),
                ObfuscatedStrings.decode(""),
                newList
            ))

            // A null from the store becomes an empty list, so index 1 exists once loading has run.
            val list = ItemStore.INSTANCE.load() ?: ArrayList()
            jsonList.add(1, ClassifyGroup(
                ObfuscatedStrings.decode(""),
                ObfuscatedStrings.decode(""),
                list
            ))

            // 切回主线程更新 UI
            withContext(Dispatchers.Main) {
                // Adapter lists are only changed on the main thread, after all parsing is done.
                messageAdapter.items.clear()
                messageAdapter.items.addAll(jsonList)
                historyAdapter.items.clear()
                historyAdapter.items.addAll(jsonList[0].items)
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
        // Clearing the text fires afterTextChanged, which empties the results; an empty query
        // matches nothing.
        clearInput()
        // Restores the browse view and hides the result list, the reverse of the bgGame click
        // handler.
        requireBinding().bgClad.visibility = View.VISIBLE
        requireBinding().tagLists.visibility = View.GONE
        requireBinding().bgGame.visibility = View.VISIBLE
        requireBinding().bgDev.visibility = View.GONE
    }

    private fun clearResults() {
        resultAdapter.items.clear()
        resultAdapter.refresh()
    }

    private fun filterHistory(query: String) {
        // Searches only group 0, which holds every item, keeping titles that share at least one
        // character with the query.
        val filteredItems = messageAdapter.items[0].items
            .filter { item -> item.title.toCharArray().any { char -> query.contains(char) } }
            .sortedWith(MatchComparator(query))
        // Appends rather than replaces, so callers clear the adapter first.
        resultAdapter.items.addAll(filteredItems)
        resultAdapter.refresh()
    }

    private fun clearInput() {
        requireBinding().editText.setText("")
    }

    private fun bindListeners() {
        // 点击切换到检索
        requireBinding().bgGame.setOnClickListener {
            // Switches to search mode: browse panels hidden, result list shown, keyboard raised.
            requireBinding().bgClad.visibility = View.GONE
            requireBinding().bgDev.visibility = View.VISIBLE
            requireBinding().bgGame.visibility = View.GONE
            requireBinding().tagLists.visibility = View.VISIBLE
            KeyboardUtils.showSoftInput(requireBinding().editText)
        }
        // 点击Logo重置状态
        requireBinding().coverImage.setOnClickListener {
            clearInput()
            // Also cleared here in case the text was already empty and no change event fires.
            clearResults()
        }
        // 点击返回区域回到主列表
        requireBinding().alertText.setOnClickListener {
            // Leaves search mode and hides the keyboard that the bgGame handler showed.
            showResults()
            KeyboardUtils.hideSoftInput(requireBinding().editText)
        }
        // 输入框检索
        requireBinding().editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Reads the field instead of s; both carry the same text at this point.
                val query = requireBinding().editText.text.toString()
                // Must run before filterHistory, which only appends.
                clearResults()
                filterHistory(query)
            }
        })
    }
}
