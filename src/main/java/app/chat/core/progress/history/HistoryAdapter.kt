/*
 * Binds stored creation-history entries to list rows and runs a multi-select mode over them. A
 * full bind fills the title, content and formatted creation time and wires the row's checkbox. A
 * payload bind touches only the checkbox, so the bulk operations below can redraw selection
 * without rebinding text. Each bulk operation returns early on an empty list or while the updating
 * flag is set, changes isSelect on the items, then notifies the whole range with a payload. The
 * optional SelectAllListener is told whether every item is selected after a single toggle and
 * after deselectAll.
 */
package app.chat.core.progress.history

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import chatgpt.HistoryDetailActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.base.app.config.ObfuscatedStrings
import app.core.common.entry.Constants
import app.core.common.entry.ResourceIds2
import com.blankj.utilcode.util.TimeUtils
import base.adapter.recycler.list.quick.BaseListAdapter
import trade.chatgpt.matrix.main.datebase.AppDatabase
import trade.chatgpt.matrix.main.datebase.CreationHistory

class HistoryAdapter(layoutId: Int, val listener: SelectAllListener?) :
    BaseListAdapter<CreationHistory, BaseViewHolder>(layoutId) {

    /**
     * Whether checkboxes are shown; only setCheckMode writes it, and every bind reads it.
     */
    private var checkMode = false

    // Guards against overlapping bulk updates of the selection state
    var updating = false

    /**
     * Any non-empty payload list means only selection changed, so only the checkbox's state and
     * visibility are refreshed.
     */
    override fun convert(helper: BaseViewHolder, item: CreationHistory, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(helper, item)
        } else {
            val checkBox = helper.getView<CheckBox>(ResourceIds2.selectCheckBox)
            checkBox.isChecked = item.isSelect
            checkBox.visibility = if (checkMode) View.VISIBLE else View.GONE
        }
    }

    override fun convert(helper: BaseViewHolder, item: CreationHistory) {
        helper.setText(ResourceIds2.titleText, item.title)
            .setText(ResourceIds2.contentText, item.content)
            .setText(
                ResourceIds2.timeText,
                TimeUtils.getSafeDateFormat(ObfuscatedStrings.decode("")).format(item.createTime)
            )
        val checkBox = helper.getView<CheckBox>(ResourceIds2.selectCheckBox)
        // The old listener is cleared before isChecked is set, so a recycled row's listener cannot
        // write this item's state into another item or trigger updateSelectAll during binding.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelect
        checkBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            item.isSelect = isChecked
            updateSelectAll()
        }
        checkBox.visibility = if (checkMode) View.VISIBLE else View.GONE
        
        // Tapping the content opens the detail screen for this item; an exception from starting it
        // is printed and otherwise ignored.
        helper.getView<TextView>(ResourceIds2.contentText).setOnClickListener {
            try {
                HistoryDetailActivity.start(context, item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ANDs the isSelect flags of all items: selected, selected, unselected gives false, and only
     * all-true reports true. An empty list reports nothing to the listener.
     */
    fun updateSelectAll() {
        try {
            if (data.size > 0) {
                var p = true
                for (i in data.indices) {
                    p = p and data[i].isSelect
                }
                if (listener != null) {
                    listener.onSelectAllChanged(p)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switching mode in either direction first clears every selection, so entering check mode
     * starts with nothing ticked.
     */
    fun setCheckMode(edit: Boolean) {
        try {
            if (data.size <= 0) return
            if (updating) return
            updating = true
            checkMode = edit
            
            for (i in data.indices) {
                data[i].isSelect = false
            }
            
            notifyRangeChanged(0, data.size, ObfuscatedStrings.decode(""))
            updating = false
        } catch (e: Exception) {
            e.printStackTrace()
            updating = false
        }
    }

    /**
     * Marks every item selected and redraws through the payload path; unlike deselectAll it does
     * not call the listener.
     */
    fun selectAll() {
        try {
            if (data.size <= 0) return
            if (updating) return
            updating = true
            
            for (i in data.indices) {
                data[i].isSelect = true
            }
            
            notifyRangeChanged(0, data.size, ObfuscatedStrings.decode(""))
            updating = false
        } catch (e: Exception) {
            e.printStackTrace()
            updating = false
        }
    }

    /**
     * Clears every selection, redraws through the payload path and tells the listener that
     * select-all is now false; updating is cleared in the finally block.
     */
    fun deselectAll() {
        try {
            if (data.size <= 0) return
            if (updating) return
            updating = true
            
            for (i in data.indices) {
                data[i].isSelect = false
            }
            
            notifyRangeChanged(0, data.size, ObfuscatedStrings.decode(""))
            listener?.onSelectAllChanged(false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updating = false
        }
    }

    /**
     * Collects the selected items into a separate list, removes them from data and refreshes the
     * list at once, then deletes them from the database. updating is released as soon as the
     * coroutine is launched, not when the deletes finish.
     */
    fun deleteSelected() {
        try {
            if (data.size <= 0) return
            if (updating) return
            updating = true
            
            val selected = ArrayList<CreationHistory>()
            for (item in data) {
                if (item.isSelect) {
                    selected.add(item)
                }
            }
            
            // Removing the collected list afterwards avoids changing data while it is being
            // iterated.
            data.removeAll(selected)
            notifyDataChanged()
            
            // This new scope is not tied to a lifecycle, so the deletes keep running after the
            // screen goes away; the toast appears on the main thread only if at least one item was
            // removed.
            CoroutineScope(Dispatchers.IO).launch {
                selected.forEach { item ->
                    AppDatabase.getInstance(context).creationHistoryDao().delete(item)
                }
                
                withContext(Dispatchers.Main) {
                    if (selected.size > 0) {
                        ToastUtils.showShort(Constants.deleteTip)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            updating = false
        }
    }

    /**
     * Receives the all-selected result; as a fun interface it can be passed as a lambda.
     */
    fun interface SelectAllListener {
        fun onSelectAllChanged(selectAll: Boolean)
    }
}
