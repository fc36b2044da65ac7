/*
 * Shows a vertical list of topic groups parsed from a JSON string held by DataRepository.
 * bindViews attaches the lazily created adapter to the RecyclerView, starts loadItems and reports
 * a click event. loadItems reads and parses the JSON on the IO dispatcher, then swaps the
 * adapter's groups back on the main thread. The coroutine scope is cancelled in onDestroy, so a
 * load still running when the fragment is destroyed never updates the adapter.
 */
package app.client.core.feature.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import lib.app.core.analytics.event.ClickEvent
import app.chat.main.ui.adapter.NestedGroupAdapter
import app.core.main.ui.databinding.RecyclerBinding
import app.core.base.chat.model.TopicNode
import app.core.common.preference.value.StringValue
import app.common.core.service.DataRepository
import platform.base.app.config.ObfuscatedStrings
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.common.base.BindingFragment
import com.google.gson.Gson

class TopicsFragment : BindingFragment<RecyclerBinding>() {
    /**
     * Runs on the main dispatcher, so code after withContext in loadItems can touch the adapter
     * directly.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding {
        return RecyclerBinding.inflate(inflater)
    }

    private val adapter: NestedGroupAdapter by lazy { NestedGroupAdapter() }

    override fun bindViews(binding: RecyclerBinding, savedInstanceState: Bundle?) {
        binding.accountList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@TopicsFragment.adapter
        }

        loadItems()
        ClickEvent().apply {
            setName(ObfuscatedStrings.decode(""))
            build().report()
        }
    }

    private fun loadItems() {
        scope.launch {

            // Reading and parsing happen off the main thread; only the parsed list or null comes
            // back.
            val groups = withContext(Dispatchers.IO) {
                val text =
                    (DataRepository.getInstance()
                        .topicsJson().value).value
                // Any parse exception is logged and turned into null rather than crashing the
                // fragment.
                try {
                    val items =
                        Gson().fromJson<List<TopicNode>>(
                            text,
                            object : TypeToken<List<TopicNode>>() {}.type,
                        )
                    items
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // A null result skips the update, so the list keeps whatever groups it already shows.
            groups?.let {
                // Clearing first keeps a repeated load from appending to the old groups.
                adapter.groups.clear()
                adapter.addGroups(it)
            }
        }
    }
}
