package com.pelnoren.app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import com.pelnoren.app.main.avatar.DefaultAvatars;
import com.pelnoren.app.main.chat.ChatPresenter;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import platform.base.app.config.ObfuscatedStrings;

import nn.mwApAAnn.immmm.zpim;
import nn.zzqw.immmm.mmdqzwwqm.immmm.zip.wwpnqq_2;

import trade.chatgpt.matrix.chat.CustomAttachPopup;

public class CopyableMessageAdapter extends nn.zzqw.immmm.mmdqzwwqm.immmm.immmm<ChatRecord, BaseViewHolder> implements wwpnqq_2 {

    public ChatPresenter presenter;
    public String avatarUrl;

    public CopyableMessageAdapter(List<ChatRecord> data,String avatarUrl,String prompts,ChatPresenter presenter) {
        super(data);
        this.presenter = presenter;
        this.avatarUrl = avatarUrl;
        mmqmz(0, LayoutIds.itemChatRight);
        mmqmz(1, LayoutIds.itemChatLeft);
        mmqmz(-1, LayoutIds.itemChatTime);

    }

    @Override
    public void ppwwwn(BaseViewHolder helper, ChatRecord item) {
        int index = ppwmqzz(item);
        switch (item.immmm()) {
            case 0:
            case -1:
                helper.setText(ResourceIds2.tvRightMessage, item.content);

                helper.getView(ResourceIds2.tvRightMessage).setOnLongClickListener(v -> {
                    if (item.immmm() != -1) {
                        showPopupMenu(nppndqq(), v, item, item.content, index);

                    }
                    return true;
                });

                Drawable defaultAvatar = DefaultAvatars.get(nppndqq(), item.chatId);

                if (TextUtils.isEmpty(avatarUrl)) {
                    if (defaultAvatar != null) {
                        helper.setImageDrawable(ResourceIds2.ivAvatar, defaultAvatar);

                    }
                } else {
                    zpim.wqzAmnzzp(nppndqq())
                            .qwAz()
                            .iidizwzq(avatarUrl)
                            .qzdApqiwi(defaultAvatar)
                            .wwwpppq(defaultAvatar)
                            .Awzzq(helper.getView(ResourceIds2.ivAvatar));
                }

                break;
            case 1:
                helper.setText(ResourceIds2.tvLeftMessage, item.content);
                if (item.loading && index == (pmzAniqqw().size() - 1)) {
                    helper.setVisible(ResourceIds2.layoutLoading, true);
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        zpim.wqzAmnzzp(nppndqq()).mqpmwpA(avatarUrl).Awzzq(helper.getView(ResourceIds2.ivLoadingAvatar));
                    }
                } else {
                    helper.getView(ResourceIds2.layoutLoading).setVisibility(View.GONE);
                }

                helper.getView(ResourceIds2.tvLeftMessage).setOnLongClickListener(v -> {
                    showPopupMenu(nppndqq(), v, item, item.content, index);
                    return true;
                });

                break;
        }
    }

    public final void showPopupMenu(Context context, View clickedView, ChatRecord item, final String message, final int index) {
        CustomAttachPopup customAttachPopup = new CustomAttachPopup(context, true);
        customAttachPopup.setMenuClickListener(new CustomAttachPopup.OnMenuClickListener() {
            @Override
            public void onCutClick() {
            }

            @Override
            public void onCopyClick() {
                // 复制
                copyFromInner(CopyableMessageAdapter.this, context, message);
            }

            @Override
            public void onDeleteClick() {
                // 删除
                notifyMenuAction(item, index);
            }
        });
        new nn.mqqwzq.zpim.wwpnqq_2.immmm(context)
                .mmdqzwwqm(false)
                .mwApAAnn(true)
                .zpim(clickedView)
                .immmm(customAttachPopup);
        customAttachPopup.iw();
    }

    public void notifyMenuAction(final ChatRecord item, int index) {
        iidizwzq(index);
        presenter.deleteMessage(item);
    }

    public static void copyFromInner(CopyableMessageAdapter baseQuickAdapter, Context context, CharSequence message) {
        baseQuickAdapter.copyToClipboard(context, message);
    }

    public final void copyToClipboard(Context context, CharSequence message) {
        ((ClipboardManager) context.getSystemService(ObfuscatedStrings.decode(""))).setPrimaryClip(ClipData.newPlainText(message, message));
    }

    public void resetLastItem() {
        if (pmzAniqqw() != null && pmzAniqqw().size() > 0) {
            pmzAniqqw().get(pmzAniqqw().size() - 1).setLoading(false);
            iwi(pmzAniqqw().size() - 1 + zqmz());
        }
    }
}
