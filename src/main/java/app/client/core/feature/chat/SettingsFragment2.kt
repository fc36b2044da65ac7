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

import app.chat.client.data.ItemGroup
import app.main.core.store.ItemStore
import app.main.core.store.SettingsFlags
import platform.base.app.config.ObfuscatedStrings
import app.common.core.service.AdService
import app.chat.client.service.ChatPresenter
import app.chat.client.service.OrderService
import app.chat.client.widget.loading.LoadingDialog
import app.core.common.entry.Constants
import app.core.common.entry.LayoutIds
import app.chat.client.ui.MessageType
import app.core.common.entry.ResourceIds2
import app.core.common.entry.ViewUtils
import app.core.base.chat.model.IntHolder
import app.chat.client.ui.databinding.SettingsBinding
import app.client.core.main.dialog.ConfirmDialog
import app.ui.base.zip.ViewDialog

import nn.mmdqzwwqm.immmm.mmdqzwwqm.mqpmwpA_2
import nn.mmdqzwwqm.immmm.mmdqzwwqm.qpdwz
import nn.ppm.immmm.ppm.wwpnqq.immmm

import trade.chatgpt.matrix.main.datebase.AppDatabase

import wqzAmnzzp.qwAz.immmm.mmdqzwwqm

import app.core.common.base.BindingFragment

class SettingsFragment2 : BindingFragment<SettingsBinding>() {

    private val viewModelLazy = lazy { LoadingDialog(requireContext()) }
    private val dialogLazy = lazy { ConfirmDialog(requireContext(), 1) }

    val getBinding get() = bindingLazy.value
    private val bindingLazy = lazy { binding!! }

    val getViewModel get() = viewModelLazy.value

    val getConfirmDialog get() = dialogLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        return SettingsBinding.inflate(inflater)
    }

    override fun bindViews(binding: SettingsBinding, savedInstanceState: Bundle?) {
        ViewUtils.onClick(binding.headerView) {}
        ViewUtils.onClick(binding.ordersView) {
            if (!OrderService.getInstance().isReady(requireContext())) OrderService.getInstance().queryOrders(requireContext())
        }
        ViewUtils.onClick(binding.historyView) { startActivity(Intent(requireContext(), HistoryActivity::class.java)) }
        ViewUtils.onClick(binding.helpView) { activity?.let { WebViewActivity.start(it, ObfuscatedStrings.decode(""), ObfuscatedStrings.decode("")) } }
        binding.shareButton.setOnClickListener { showShareDialog(it) }
        binding.privacyButton.setOnClickListener { openPrivacyPolicy(it) }
        binding.policyButton.setOnClickListener { openPolicy(it) }
        binding.agreementButton.setOnClickListener { openAgreement(it) }

        binding.versionText.text = AdService.getInstance().getAppName()

        binding.accountButton.setOnClickListener { openAccountCenter(it) }
        binding.feedbackButton.setOnClickListener { openFeedback(it) }
        binding.clearDataButton.setOnClickListener { showConfirmDialog(it) }

        getConfirmDialog.setOnPositive {
            getViewModel.show()
            AdService.getInstance().post(requireContext(),
                {
                    OrderService.getInstance().clearOrders()
                    clearAllData()
                },
                {
                    getViewModel.dismiss()
                })

            lifecycleScope.launch {
                AppDatabase.getInstance(requireContext()).clearAllTables()
                ItemGroup.deleteAll()
                SettingsFlags.resetToDefaults()
                ItemStore.clear()
                mqpmwpA_2.mmdqzwwqm().mqqwzq(ObfuscatedStrings.decode(""), false)
            }
            mmdqzwwqm.mmdqzwwqm().wwwpppq(IntHolder(1))
        }
    }

    fun clearAllData() {
        AdService.getInstance().preload(requireContext(),
            {
                OrderService.getInstance().refresh()
                getViewModel.dismiss()
                refreshViews()
            },
            {}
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
            WebViewActivity.start(it, ChatPresenter.getInstance().getAgreementUrl(it), ObfuscatedStrings.decode(""))
        }
    }

    private fun openPrivacyPolicy(view: View) {
        activity?.let {
            WebViewActivity.start(it, ChatPresenter.getInstance().getPrivacyUrl(it), ObfuscatedStrings.decode(""))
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
        getBinding.cacheText.text = if (AdService.getInstance().hasPermission()) AdService.getInstance().getVersion() else ObfuscatedStrings.decode("")
        getBinding.versionText.text = AdService.getInstance().getAppName()

        val avatarUrl = AdService.getInstance().getToken()

        val visibility = if (AdService.getInstance().hasPermission()) View.VISIBLE else View.GONE
        getBinding.feedbackButton.visibility = visibility
        getBinding.clearDataButton.visibility = visibility

        context?.let { ctx ->
            if (!SettingsFlags.isImageEnabled() || avatarUrl == null) {
                getBinding.avatarView.setImageResource(MessageType.defaultAvatar)
                return@let
            }

            nn.mwApAAnn.immmm.zpim.wqzAmnzzp(ctx)
                .mqpmwpA(avatarUrl)
                .zm(MessageType.defaultAvatar)
                .mqwzq(nn.mwApAAnn.immmm.mmmipzqm.mzwd.mwApAAnn.nn_2())
                .Awzzq(getBinding.avatarView)
        }
    }

    private fun showShareDialog(v: View) {
        val content = LayoutInflater.from(requireContext()).inflate(LayoutIds.dialogShare, null)
        content.findViewById<View>(ResourceIds2.shareOpenButton).setOnClickListener {
            shareApp(content)
        }
        content.findViewById<View>(ResourceIds2.shareCopyButton).setOnClickListener {
            copyLink(content)
        }
        content.findViewById<View>(ResourceIds2.shareCancelButton).setOnClickListener {
            val dialog = content.tag as immmm
            dialog.dismiss()
        }
        activity?.let { activity1 ->
            val dialog = ViewDialog(activity1, content)
            // The content view keeps its dialog so that the buttons can close it.
            content.tag = dialog
            dialog.show()
        }
    }

    private fun copyLink(v: View) {
        val dialog = v.tag as immmm
        dialog.dismiss()
        val cm = qpdwz.immmm().getSystemService(ObfuscatedStrings.decode("")) as ClipboardManager
        val clipData = ClipData.newPlainText(qpdwz.immmm().packageName, getString(Constants.shareLink))
        cm.setPrimaryClip(clipData)
        ToastUtils.wqzAmnzzp(ObfuscatedStrings.decode(""))
    }


    private fun shareApp(v: View) {
        val dialog = v.tag as immmm
        dialog.dismiss()
        val prefix = ObfuscatedStrings.decode("")
        val url = prefix + getString(Constants.shareLink)
        val intent = Intent(ObfuscatedStrings.decode(""))
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
