/*
 * Lists QuestionItem entries as rows with a title and a hint, and hides the divider under the last
 * row. Callers fill the public items field and call refresh to show the list again. Tapping a row
 * sends an analytics action with the item's title and an extra chosen by whether OrderService
 * reports ready for the row's context. It then opens ItemDetailActivity for that item.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chatgpt.ItemDetailActivity;

import java.util.ArrayList;

import lib.app.core.analytics.event.ActionBuilder;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ViewUtils;
import app.assistant.core.ui.databinding.ItemQuestionListBinding;
import app.core.base.chat.model.QuestionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemListViewHolder> {
/**
 * Read on every bind and count, so changes appear only after refresh.
 */
public final ArrayList<QuestionItem> items = new ArrayList();

public final ArrayList<QuestionItem> getItems() {
return this.items;
}

@Override
public ItemListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
View root = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemQuestionList, viewGroup, false);
return new ItemListViewHolder(root, ItemQuestionListBinding.bind(root));
}

@Override
public void onBindViewHolder(ItemListViewHolder holder, int i) {
holder.bind(this.items.get(i), i);
}

@Override
public int getItemCount() {
return this.items.size();
}

public final class ItemListViewHolder extends RecyclerView.ViewHolder {
public final ItemQuestionListBinding binding;
public final void bind(final QuestionItem item, int position) {
this.binding.titleText.setText(item.getTitle());
this.binding.hintText.setText(item.getHint());
// The divider is hidden only on the last row, and this is decided at bind time. After rows are
// appended, the old last row gets its divider back only once it is rebound, for example through
// refresh.
if (position == ItemListAdapter.this.getItems().size() - 1) {
this.binding.divider.setVisibility(View.GONE);
} else {
this.binding.divider.setVisibility(View.VISIBLE);
}
ViewUtils.setOnClick(this.binding.getRoot(), new Function1<View, Unit>() {
@Override
public Unit invoke(View it) {
// The extra depends on whether OrderService reports ready, checked at tap time and not at bind
// time.
String name = ObfuscatedStrings.decode(OrderService.Companion.getInstance().isReady(ItemListViewHolder.this.itemView.getContext()) ? "" : "");
ActionBuilder builder = new ActionBuilder();
builder.setAction(ObfuscatedStrings.decode(""));
builder.setTitle(item.getTitle());
builder.setExtra(name);
builder.build().send();
ItemDetailActivity.navigator.start(ItemListViewHolder.this.itemView.getContext(), item);
return Unit.INSTANCE;
}
});
}
public ItemListViewHolder(View itemView, ItemQuestionListBinding binding) {
super(itemView);
this.binding = binding;
}
}

    /** Shows the list again after its items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
