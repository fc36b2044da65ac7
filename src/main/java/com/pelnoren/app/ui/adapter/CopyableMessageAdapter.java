/*
 * Binds ChatRecord rows in a multi-type list. Types 0 and -1 use the right-side bubble with an
 * avatar, and type 1 uses the left-side bubble with a loading row. Long-pressing a bubble opens an
 * attach popup. Copy puts the text on the clipboard, while delete removes the row and then has the
 * presenter delete the record. resetLastItem clears the loading flag on the newest record.
 */
package com.pelnoren.app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import com.pelnoren.app.main.avatar.DefaultAvatars;
import mdpq.immmm.immmm.wwwpppq.chat.ChatPresenter;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import platform.base.app.config.ObfuscatedStrings;


import trade.chatgpt.matrix.chat.CustomAttachPopup;

public class CopyableMessageAdapter extends BaseMultiItemQuickAdapter<ChatRecord, BaseViewHolder> implements UpFetchModule {

    /**
     * Called by notifyMenuAction to delete a record once its row has been removed.
     */
    public ChatPresenter presenter;
    /**
     * Shared by every row. When it is empty, right-side rows use the per-chat default avatar and
     * the loading row loads no image.
     */
    public String avatarUrl;

    public CopyableMessageAdapter(List<ChatRecord> data,String avatarUrl,String prompts,ChatPresenter presenter) {
        super(data);
        this.presenter = presenter;
        this.avatarUrl = avatarUrl;
        // convert has branches only for these three item types.
        addItemType(0, LayoutIds.itemChatRight);
        addItemType(1, LayoutIds.itemChatLeft);
        addItemType(-1, LayoutIds.itemChatTime);

    }

    @Override
    public void convert(BaseViewHolder helper, ChatRecord item) {
        // The data index, taken when the row is bound and passed on to the popup, so that delete
        // removes this position.
        int index = getItemPosition(item);
        switch (item.getItemType()) {
            case 0:
            // Both types share this branch, so each of their registered layouts needs the
            // tvRightMessage and ivAvatar views.
            case -1:
                helper.setText(ResourceIds2.tvRightMessage, item.content);

                helper.getView(ResourceIds2.tvRightMessage).setOnLongClickListener(v -> {
                    // Type -1 rows consume the long press but open no menu.
                    if (item.getItemType() != -1) {
                        showPopupMenu(getContext(), v, item, item.content, index);

                    }
                    return true;
                });

                Drawable defaultAvatar = DefaultAvatars.get(getContext(), item.chatId);

                // A null or empty URL shows the default drawable, and only when DefaultAvatars
                // returned one. Otherwise Glide loads the URL and uses the default as both
                // placeholder and error image.
                if (TextUtils.isEmpty(avatarUrl)) {
                    if (defaultAvatar != null) {
                        helper.setImageDrawable(ResourceIds2.ivAvatar, defaultAvatar);

                    }
                } else {
                    Glide.with(getContext())
                            .asDrawable()
                            .load(avatarUrl)
                            .placeholder(defaultAvatar)
                            .error(defaultAvatar)
                            .into((ImageView) helper.getView(ResourceIds2.ivAvatar));
                }

                break;
            case 1:
                helper.setText(ResourceIds2.tvLeftMessage, item.content);
                // Loading shows only on the last record. With 5 records and loading set, index 4
                // shows it and index 3 does not.
                if (item.loading && index == (getData().size() - 1)) {
                    helper.setVisible(ResourceIds2.layoutLoading, true);
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        Glide.with(getContext()).load(avatarUrl).into((ImageView) helper.getView(ResourceIds2.ivLoadingAvatar));
                    }
                } else {
                    // Hidden explicitly because a recycled holder may still show it from an
                    // earlier binding.
                    helper.getView(ResourceIds2.layoutLoading).setVisibility(View.GONE);
                }

                helper.getView(ResourceIds2.tvLeftMessage).setOnLongClickListener(v -> {
                    showPopupMenu(getContext(), v, item, item.content, index);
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
        // The builder itself is not kept. asCustom passes the shadow, destroy-on-dismiss and
        // anchor options to the popup, which is then shown directly.
        new XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(clickedView)
                .asCustom(customAttachPopup);
        customAttachPopup.show();
    }

    public void notifyMenuAction(final ChatRecord item, int index) {
        // removeAt takes the data index, so the row leaves the list before the presenter deletes
        // the stored record.
        removeAt(index);
        presenter.deleteRecord(item);
    }

    public static void copyFromInner(CopyableMessageAdapter baseQuickAdapter, Context context, CharSequence message) {
        baseQuickAdapter.copyToClipboard(context, message);
    }

    /**
     * The message is used as both the clip's label and its text.
     */
    public final void copyToClipboard(Context context, CharSequence message) {
        ((ClipboardManager) context.getSystemService(ObfuscatedStrings.decode(""))).setPrimaryClip(ClipData.newPlainText(message, message));
    }

    public void resetLastItem() {
        // Does nothing when there are no records.
        if (getData() != null && getData().size() > 0) {
            getData().get(getData().size() - 1).setLoading(false);
            // The adapter position adds the header count to the data index. For example, 3 records
            // with 1 header refresh position 3.
            notifyItemChanged(getData().size() - 1 + getHeaderLayoutCount());
        }
    }

    // the chat room screen's names for adding, replacing and reading the shown records
    public void addItem(ChatRecord record) {
        // addData appends the record at the end and notifies the insertion.
        addData(record);
    }

    public void setRecords(List<ChatRecord> records) {
        setList(records);
    }

    public List<ChatRecord> getRecords() {
        return getData();
    }
}
