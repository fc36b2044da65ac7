/*
 * Shows sample questions as rows that hold only the question text, relying on BaseQuickAdapter to
 * create and bind the rows.
 */
package app.chat.main.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.base.chat.model.SampleQuestion;

/**
 * 纯文本adapter
 * 仅展示问题文本
 */
public final class TextItemAdapter extends BaseQuickAdapter<SampleQuestion, BaseViewHolder> {
    public TextItemAdapter() {
        // The adapter starts with no data list, and items are supplied later through the base
        // adapter.
        super(LayoutIds.textItem, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SampleQuestion item) {
        holder.setText(ResourceIds2.text_item_text, item.getQuestion());
    }
}
