/*
 * Screen that wipes local app data after the user confirms, then closes itself once an ad flow
 * from AdService succeeds. The clear button opens a ConfirmDialog. Its positive action shows a
 * LoadingDialog and starts an ad load. The load's success path runs clearCache() and then releases
 * the OrderService. At the same time a coroutine empties the Room database and several in-memory
 * and preference stores. The loader is hidden when either ad step fails, or after the preload
 * succeeds, refreshes orders and finishes the activity.
 */
package chatgpt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.core.data.CacheManager
import app.main.core.store.ItemStore
import app.main.core.store.SettingsFlags
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.OrderService
import app.common.core.service.AdService
import app.core.base.ui.dialog.LoadingDialog
import app.core.base.chat.model.IntHolder
import app.chat.core.main.databinding.ActivityClearCacheBinding
import app.client.core.main.dialog.ConfirmDialog
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import trade.chatgpt.matrix.main.datebase.AppDatabase
import app.core.common.base.BindingActivity

class ClearCacheActivity : BindingActivity<ActivityClearCacheBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ClearCacheActivity::class.java))
        }
    }

    private val dialog by lazy {
        ConfirmDialog(this, 0)
    }
    private val presenter by lazy {
        LoadingDialog(this)
    }

    /**
     * Called only from the loadAd success callback. If the preload succeeds, it refreshes orders,
     * hides the loader and closes the screen. If it fails, it only hides the loader and the screen
     * stays open.
     */
    fun clearCache() {
        val adService = AdService.instance()
        adService.preload(this, {
            val orderService = OrderService.instance()
            orderService.refresh()
            presenter.dismiss()
            finish()
        }, {
            presenter.dismiss()
        })
    }

    override fun bindViews(binding: ActivityClearCacheBinding, savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.clearButton.setOnClickListener {
            dialog.show()
        }
        dialog.setOnPositive {
            presenter.show()
            val adService = AdService.instance()
            adService.loadAd(this, {
                clearCache()
                val orderService = OrderService.instance()
                orderService.release()
            }, {
                presenter.dismiss()
            })
            lifecycleScope.launch {
                // Room refuses the main thread
                withContext(Dispatchers.IO) {
                    AppDatabase.getDatabase(this@ClearCacheActivity).clearAllTables()
                }
                // These steps run back on the main dispatcher only after the IO block returns. The
                // coroutine belongs to lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                CacheManager.clearCache()
                SettingsFlags.INSTANCE.resetFlags()
                ItemStore.INSTANCE.clear()
                SPUtils.getInstance().put(ObfuscatedStrings.reveal(""), false)
            }
            // Posted as soon as the coroutine is launched, not when it finishes, so receivers can
            // get this before the stores are cleared.
            EventBus.getDefault().post(IntHolder(1))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityClearCacheBinding {
        return ActivityClearCacheBinding.inflate(inflater)
    }
}
