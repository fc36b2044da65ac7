/*
 * Builds the settings screen of the chat client: bindViews wires each row and button to an order,
 * web page, history, share or clear-data action, and onResume calls refreshViews to redraw the
 * version, cache text, avatar and permission-gated buttons. The loading and confirm dialogs are
 * created lazily on first use, so that use must happen while the fragment is attached. Confirming
 * the clear-data dialog shows the loader and starts an ad load whose first callback releases
 * orders and runs clearAllData, which preloads, refreshes orders and redraws. Alongside that, a
 * coroutine wipes the database, cache, flags and item store, and an IntHolder(1) event is posted.
 */
package app.client.core.feature.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import chatgpt.ClearCacheActivity
import chatgpt.HistoryActivity
import chatgpt.PolicyLauncher
import chatgpt.WebViewActivity

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.chat.core.data.CacheManager
import app.main.core.store.ItemStore
import app.main.core.store.SettingsFlags
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService
import app.common.core.service.ServiceInfoProvider
import app.common.core.service.OrderService
import app.core.base.ui.dialog.LoadingDialog
import app.core.common.entry.Constants
import app.core.common.entry.LayoutIds
import app.core.common.ui.MessageType
import app.core.common.entry.ResourceIds2
import app.core.common.entry.ViewUtils
import app.core.base.chat.model.IntHolder
import app.chat.client.ui.databinding.SettingsBinding
import app.client.core.main.dialog.ConfirmDialog
import app.ui.base.zip.ViewDialog

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers

import trade.chatgpt.matrix.main.datebase.AppDatabase

import org.greenrobot.eventbus.EventBus

import app.core.common.base.BindingFragment

class MineFragment : BindingFragment<SettingsBinding>() {

    /**
     * Both dialogs are held as Lazy objects so the getters below always return the same instance;
     * requireContext means the first access must come while the fragment is attached.
     */
    private val loadingDialogLazy = lazy { LoadingDialog(requireContext()) }
    private val dialogLazy = lazy { ConfirmDialog(requireContext(), 1) }

    /**
     * Throws if the binding is null, so refreshViews must only run while the view exists.
     */
    val getBinding get() = binding!!

    val getLoadingDialog get() = loadingDialogLazy.value

    val getConfirmDialog get() = dialogLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        // Inflated without the container, so no parent layout params are applied at inflation.
        return SettingsBinding.inflate(inflater)
    }

    override fun bindViews(binding: SettingsBinding, savedInstanceState: Bundle?) {
        ViewUtils.onClick(binding.headerView) {}
        ViewUtils.onClick(binding.ordersView) {
            // Opens the order page only when the service reports it is not ready; when it is
            // ready, the click does nothing.
            if (!OrderService.getInstance().isReady(requireContext())) OrderService.getInstance().openPage(requireContext(), null)
        }
        ViewUtils.onClick(binding.historyView) { startActivity(Intent(requireContext(), HistoryActivity::class.java)) }
        ViewUtils.onClick(binding.helpView) { activity?.let { WebViewActivity.LAUNCHER.launch(it, ObfuscatedStrings.decode(""), ObfuscatedStrings.decode("")) } }
        binding.shareButton.setOnClickListener { showShareDialog(it) }
        binding.privacyButton.setOnClickListener { openPrivacyPolicy(it) }
        binding.policyButton.setOnClickListener { openPolicy(it) }
        binding.agreementButton.setOnClickListener { openAgreement(it) }

        binding.versionText.text = ServiceInfoProvider.getInstance().getAppName(requireContext())

        binding.accountButton.setOnClickListener { openAccountCenter(it) }
        binding.feedbackButton.setOnClickListener { openFeedback(it) }
        binding.clearDataButton.setOnClickListener { showConfirmDialog(it) }

        getConfirmDialog.setOnPositive {
            getLoadingDialog.show()
            // The first lambda releases orders and passes dismissal of the loader on to
            // clearAllData; the second lambda only dismisses the loader, so the loader is closed
            // on both paths.
            AdService.getInstance().loadAd(requireContext(),
                {
                    OrderService.getInstance().release()
                    clearAllData()
                },
                {
                    getLoadingDialog.dismiss()
                })

            // launch returns at once, so this wipe runs without waiting for the ad callbacks, and
            // the event below is posted before the wipe ends.
            lifecycleScope.launch {
                // Room refuses the main thread
                withContext(Dispatchers.IO) {
                    AppDatabase.getInstance(requireContext()).clearAllTables()
                }
                // These steps run back on lifecycleScope's main dispatcher, and only after the
                // table wipe has returned.
                CacheManager.clearCache()
                SettingsFlags.INSTANCE.resetFlags()
                ItemStore.INSTANCE.clear()
                SPUtils.getInstance().put(ObfuscatedStrings.decode(""), false)
            }
            EventBus.getDefault().post(IntHolder(1))
        }
    }

    /**
     * Preloads through AdService. The first callback refreshes orders, closes the loader and
     * redraws the screen; the second callback only closes the loader.
     */
    fun clearAllData() {
        AdService.getInstance().preload(requireContext(),
            {
                OrderService.getInstance().refresh()
                getLoadingDialog.dismiss()
                refreshViews()
            },
            { getLoadingDialog.dismiss() }
        )
    }

    private fun showConfirmDialog(view: View) {
        getConfirmDialog.show()
    }

    private fun openFeedback(view: View) {
        ClearCacheActivity.start(requireContext())
    }

    private fun openAgreement(view: View) {
        activity?.let {
            WebViewActivity.LAUNCHER.launch(it, ServiceInfoProvider.getInstance().getAgreementUrl(it), ObfuscatedStrings.decode(""))
        }
    }

    private fun openPrivacyPolicy(view: View) {
        activity?.let {
            WebViewActivity.LAUNCHER.launch(it, ServiceInfoProvider.getInstance().getPrivacyUrl(it), ObfuscatedStrings.decode(""))
        }
    }

    private fun openPolicy(view: View) {
        activity?.let {
            PolicyLauncher.start(it)
        }
    }

    private fun openAccountCenter(view: View) {
        OrderService.getInstance().init(requireContext())
    }

    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    fun refreshViews() {
        // Shows the AdService version only when permission is granted; otherwise it shows a fixed
        // decoded text.
        getBinding.cacheText.text = if (AdService.getInstance().hasPermission()) AdService.getInstance().getVersion() else ObfuscatedStrings.decode("")
        getBinding.versionText.text = ServiceInfoProvider.getInstance().getAppName(requireContext())

        val avatarUrl = AdService.getInstance().getToken()

        // Example: without permission, both buttons become GONE, so the clear-data dialog cannot
        // be opened from this screen.
        val visibility = if (AdService.getInstance().hasPermission()) View.VISIBLE else View.GONE
        getBinding.feedbackButton.visibility = visibility
        getBinding.clearDataButton.visibility = visibility

        // Skipped when detached; return@let leaves only this block. A disabled flag or a null
        // token gives the default avatar.
        context?.let { ctx ->
            if (!SettingsFlags.INSTANCE.isEnabled() || avatarUrl == null) {
                getBinding.avatarView.setImageResource(MessageType.defaultAvatar)
                return@let
            }

            // Glide is bound to ctx, so the load follows that context's lifecycle; the placeholder
            // stays until the circle-cropped image arrives.
            com.bumptech.glide.Glide.with(ctx)
                .load(avatarUrl)
                .placeholder(MessageType.defaultAvatar)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(getBinding.avatarView)
        }
    }

    private fun showShareDialog(v: View) {
        // Inflated with a null root because the dialog, not a parent view, hosts this content.
        val content = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialogShare, null)
        content.requireViewById<View>(ResourceIds2.shareOpenButton).setOnClickListener {
            shareApp(content)
        }
        content.requireViewById<View>(ResourceIds2.shareCopyButton).setOnClickListener {
            copyLink(content)
        }
        content.requireViewById<View>(ResourceIds2.shareCancelButton).setOnClickListener {
            // The tag is set below before show, so the cast holds by the time a button can be
            // tapped.
            val dialog = content.tag as ViewDialog
            dialog.dismiss()
        }
        // With no activity, no dialog is created and the tag stays unset.
        activity?.let { host ->
            val dialog = ViewDialog(host, content)
            // The content view keeps its dialog so that the buttons can close it.
            content.tag = dialog
            dialog.show()
        }
    }

    private fun copyLink(v: View) {
        // v is the dialog content, whose tag holds the ViewDialog.
        val dialog = v.tag as ViewDialog
        dialog.dismiss()
        val cm = Utils.getApp().getSystemService(ObfuscatedStrings.decode("")) as ClipboardManager
        // The clip label is the package name, and the text is the share link resource.
        val clipData = ClipData.newPlainText(Utils.getApp().packageName, getString(Constants.shareLink))
        cm.setPrimaryClip(clipData)
        ToastUtils.showShort(ObfuscatedStrings.decode(""))
    }


    private fun shareApp(v: View) {
        val dialog = v.tag as ViewDialog
        dialog.dismiss()
        val prefix = ObfuscatedStrings.decode("")
        // The share link resource is appended to a decoded prefix to form the URI.
        val url = prefix + getString(Constants.shareLink)
        // The decoded string is the intent action; startActivity throws if no activity can handle
        // the intent.
        val intent = Intent(ObfuscatedStrings.decode(""))
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
