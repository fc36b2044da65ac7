package chatgpt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.chat.core.data.CacheManager
import app.main.core.store.ItemStore
import app.main.core.store.SettingsFlags
import platform.base.app.config.ObfuscatedStrings
import app.chat.core.ads.AdManager
import app.common.core.service.AdService
import app.chat.core.widget.loading.ChatPresenter
import app.core.base.chat.model.IntHolder
import app.chat.core.main.databinding.ActivityClearCacheBinding
import app.client.core.main.dialog.ConfirmDialog
import com.toolkit.storage.prefs.PrefsHelper
import org.greenrobot.eventbus.EventBus
import trade.chatgpt.matrix.main.datebase.AppDatabase
import app.core.common.base.BindingActivity

class ClearCacheActivity : BindingActivity<ActivityClearCacheBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ClearCacheActivity::class.java))
        }
    }

    private val binding11 by lazy {
        binding
    }
    private val dialog by lazy {
        ConfirmDialog(this, 0)
    }
    private val presenter by lazy {
        ChatPresenter(this)
    }

    fun clearCache() {
        val adService = AdService.instance()
        adService.preload(this, {
            val adManager = AdManager.instance()
            adManager.complete()
            presenter.dismiss()
            finish()
        }, {

        })
    }

    override fun bindViews(binding: ActivityClearCacheBinding, savedInstanceState: Bundle?) {
        binding11.backButton.setOnClickListener {
            finish()
        }
        binding11.clearButton.setOnClickListener {
            dialog.show()
        }
        dialog.setOnPositive {
            presenter.show()
            val adService = AdService.instance()
            adService.loadAd(this, {
                clearCache()
                val adManager = AdManager.instance()
                adManager.release()
            }, {
                presenter.dismiss()
            })
            lifecycleScope.launch {
                AppDatabase.getDatabase(this@ClearCacheActivity).clearAllTables()
                CacheManager.clearCache()
                SettingsFlags.resetFlags()
                ItemStore.clear()
                PrefsHelper.instance().putBoolean(ObfuscatedStrings.reveal(""), false)
            }
            EventBus.getDefault().post(IntHolder(1))
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityClearCacheBinding {
        return ActivityClearCacheBinding.inflate(inflater)
    }
}
