/*
 * Lets the user pick a topic (typed, or tapped from a three-column grid of preset strings), a page
 * count and one of five page-style options, then generates pages. The option clicks set
 * selectedPosition and selectedPageId, which the Generate button and fetchPage both read later.
 * Generate checks the inputs and sends an analytics action. It then either runs the page fetches
 * or shows a tip dialog, based on VIP state and a stored boolean flag. Fetches run concurrently on
 * the IO dispatcher inside a MainScope that onDestroy cancels. A non-empty result sets that flag,
 * opens SelectionListActivity and finishes this screen.
 */
package chatgpt

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.app.core.analytics.event.ActionBuilder
import app.client.main.core.StringArrays
import app.core.common.entry.ViewUtils
import app.chat.main.ui.adapter.StringListAdapter
import app.client.main.core.databinding.ActivityPageSelectBinding
import app.client.main.core.repository.ContentRepository
import mdpq.immmm.immmm.progress.CenteredDialog
import platform.base.app.config.ObfuscatedStrings
import app.client.main.view.dialog.TipDialog
import app.common.core.service.OrderService as VipManager
import app.core.common.base.BindingActivity
import app.core.common.base.StatusBarPaddingKt.applyStatusBarPadding
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar
import com.blankj.utilcode.util.SPUtils

class PageSelectActivity : BindingActivity<ActivityPageSelectBinding>() {
    /**
     * The five option views, whose list index lines up with the indices of pageNames and
     * pageOrder.
     */
    private val optionViews by lazy { arrayListOf<LinearLayoutCompat>(binding.pageStyle1, binding.pageStyle2, binding.pageStyle3, binding.pageStyle4, binding.pageStyle5) }
    private val pageNames by lazy {
        arrayListOf(
            ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), ObfuscatedStrings.decode(""), ObfuscatedStrings.decode("")
        )
    }
    /**
     * Maps an option's view index to the page id sent to fetchConfig; for example, tapping the
     * second option (index 1) sets selectedPageId to 3.
     */
    private val pageOrder by lazy { arrayListOf(0, 3, 1, 2, 4) }

    override fun createBinding(inflater: LayoutInflater) = ActivityPageSelectBinding.inflate(inflater)

    /**
     * Resolved on first use, so the helpers below read this property instead of the parameter
     * passed to bindViews.
     */
    private val binding by lazy { requireBinding() }

    override fun bindViews(binding: ActivityPageSelectBinding, savedInstanceState: Bundle?) {
        setupStatusBar()
        setupRecycler()
        bindListeners()
    }

    private fun setupStatusBar() {
        val statusBar = ImmersionBar.with(this)
        statusBar.fitsSystemWindows(false)
        statusBar.init()
        applyStatusBarPadding(binding)
    }

    private fun setupRecycler() {
        val adapter = StringListAdapter()
        adapter.items.addAll(resources.getStringArray(StringArrays.topics).toList())
        // The decoration works out columns as position % 3, which matches the span count of 3 set
        // on the GridLayoutManager below.
        binding.rvTopics.addItemDecoration(ItemSpacingDecoration())

        // Tapping a preset topic replaces the text in etTopic; the user can still edit it before
        // generating.
        adapter.setOnItemClick { pos, item ->
            binding.etTopic.setText(item)
        }

        binding.rvTopics.layoutManager = GridLayoutManager(this, 3)
        binding.rvTopics.adapter = adapter
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnGridList.setOnClickListener {
            startActivity(Intent(this, GridListActivity::class.java))
        }
        // Each tap highlights one option and records both its view index and its mapped page id.
        optionViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                highlightSelected(index)
                selectedPosition = index
                selectedPageId = pageOrder[index]
            }
        }
        // The checks run in order (topic empty, count empty, no option chosen), and the first one
        // that fails shows a toast and stops.
        binding.btnGenerate.setOnClickListener {
            if (binding.etTopic.text.toString().length == 0) {
                ToastUtils.showShort(ObfuscatedStrings.decode(""))
                return@setOnClickListener
            }
            if (binding.etCount.text.toString().length == 0) {
                ToastUtils.showShort(ObfuscatedStrings.decode(""))
                return@setOnClickListener
            }
            if (selectedPosition < 0) {
                ToastUtils.showShort(ObfuscatedStrings.decode(""))
                return@setOnClickListener
            }
            val actionBuilder = ActionBuilder()
            actionBuilder.setAction(ObfuscatedStrings.decode(""))
            actionBuilder.setLabel(ObfuscatedStrings.decode(""))
            actionBuilder.build().send()
            // VIP users, or while the stored flag is unset, generate directly; others get the tip dialog
            if (VipManager.getInstance().isVip(this) || !SPUtils.getInstance().getBoolean(ObfuscatedStrings.decode(""))) {
                startLoadingPages()
            } else {
                showResult()
            }
        }
        binding.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Keeps the count from going negative or above 10 by replacing the text; for example,
            // typing "12" parses to a value over 10 and resets the field, and that setText runs
            // this watcher again on the new text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    return
                }
                if (Integer.parseInt(s.toString()) < 0) {
                    binding.etCount.setText(ObfuscatedStrings.decode(""))
                    return
                }
                if (Integer.parseInt(s.toString()) > 10) {
                    binding.etCount.setText(ObfuscatedStrings.decode(""))
                    return
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * A value of -1 means no option has been chosen, which is what the third Generate check tests.
     */
    private var selectedPosition = -1
    /**
     * One loader dialog instance, shown at the start of each generate run and dismissed after it.
     */
    private val pageLoader = CenteredDialog()
    private var selectedPageId = -1
    /**
     * Cancelled in onDestroy, so a fetch still running when the screen closes does not go on to
     * update it.
     */
    private val scope = MainScope()

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun startLoadingPages() {
        // The count field has already been checked as non-empty; a count of 0 starts no fetches,
        // so the loader shows, dismisses and nothing else happens.
        val pageCount = Integer.parseInt(binding.etCount.text.toString())
        val resultList = ArrayList<String>()
        scope.launch {
            // Made non-cancelable so the user cannot dismiss it while the fetches are still
            // running.
            pageLoader.isCancelable = false
            pageLoader.show(supportFragmentManager, ObfuscatedStrings.decode(""))
            withContext(Dispatchers.IO) {
                val deferredList = ArrayList<Deferred<String?>>()
                // For example, a count of 3 starts three fetchPage calls at once, each as its own
                // async on the IO dispatcher.
                if (pageCount > 0) {
                    for (i in 0 until pageCount) {
                        deferredList.add(async {
                            fetchPage()
                        })
                    }
                }
                // Awaits in launch order, so resultList keeps that order and skips nulls; if three
                // requests return one null, two entries remain.
                for (deferred in deferredList) {
                    val result = deferred.await()
                    if (result != null) {
                        resultList.add(result)
                    }
                }
            }
            // If every fetch returned null, the screen stays as it is and shows no message.
            pageLoader.dismiss()
            if (resultList.isNotEmpty()) {
                val actionBuilder = ActionBuilder()
                actionBuilder.setAction(ObfuscatedStrings.decode(""))
                actionBuilder.setLabel(ObfuscatedStrings.decode(""))
                actionBuilder.build().send()
                val store = SPUtils.getInstance()
                // Once this flag is true, the check in the Generate handler sends non-VIP users to
                // the tip dialog from then on.
                store.put(ObfuscatedStrings.decode(""), true)
                val intent = Intent(this@PageSelectActivity, SelectionListActivity::class.java)
                intent.putExtra(ObfuscatedStrings.decode(""), resultList)
                // The style name is looked up by view index (selectedPosition), not by the mapped
                // page id.
                intent.putExtra(ObfuscatedStrings.decode(""), pageNames[selectedPosition])
                intent.putExtra(ObfuscatedStrings.decode(""), binding.etTopic.text.toString())
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Each call reads the current topic text and selectedPageId, and passes the current time as
     * the second argument.
     */
    private suspend fun fetchPage(): String? {
        val pageResponse = ContentRepository.getInstance().fetchConfig(
            binding.etTopic.text.toString(),
            System.currentTimeMillis(),
            selectedPageId
        )
        return pageResponse
    }

    /**
     * Leaves only the tapped option selected and clears the selected state on the other four.
     */
    private fun highlightSelected(index: Int) {
        optionViews.forEachIndexed { idx, view ->
            view.isSelected = idx == index
        }
    }

    /**
     * Gives the outer columns 12 dp on their outer edge and 5 dp inside, gives the middle column 5
     * dp on both sides, and puts 9 dp above every item; for example, position 4 gives 4 % 3 = 1,
     * the middle column.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val spanIndex = position % 3
            if (spanIndex == 0) {
                outRect.left = ViewUtils.dp2px(12)
                outRect.right = ViewUtils.dp2px(5)
            } else if (spanIndex == 2) {
                outRect.right = ViewUtils.dp2px(12)
                outRect.left = ViewUtils.dp2px(5)
            } else {
                outRect.left = ViewUtils.dp2px(5)
                outRect.right = ViewUtils.dp2px(5)
            }
            outRect.top = ViewUtils.dp2px(9)
        }
    }

    private fun showResult() {
        // Skips the dialog when the activity is finishing or its window is not visible.
        if (isWindowGone()) return
        val tip = TipDialog()
        supportFragmentManager?.let { tip.show(it, "") }
    }


    /**
     * Returns true when the activity is finishing, has no window or decor view, or the decor view
     * is not VISIBLE; if an exception is thrown, it returns false.
     */
    private fun isWindowGone(): Boolean {
        try {
            if (!isFinishing && window != null && window?.decorView != null && window.decorView?.visibility == View.VISIBLE) {
                return false
            }
        } catch (e: java.lang.Exception) {
            return false
        }
        return true
    }
}

/** The VIP state, by the name this screen asks for it. */
private fun VipManager.isVip(context: android.content.Context) = isReady(context)
