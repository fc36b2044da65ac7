/*
 * Shows ChatRecord entries as cards, each with the record's question and content text in the item
 * card layout. Callers fill the public items list themselves and then call refresh, because the
 * adapter does not watch the list for changes. A tap on a card's container passes the bound index
 * to the optional onItemClick callback, which setOnItemClick can replace at any time.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.core.common.entry.LayoutIds;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import app.assistant.core.ui.databinding.ItemCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
/**
 * Callers change this list directly; getItemCount and binding read it as it is, so changes appear
 * only after refresh.
 */
public final ArrayList<ChatRecord> items = new ArrayList();
public Function1<? super Integer, Unit> onItemClick;

public final Function1<Integer, Unit> getOnItemClick() {
return (Function1) this.onItemClick;
}

public final ArrayList<ChatRecord> getItems() {
return this.items;
}

@Override
public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemCard, parent, false);
return new CardViewHolder(inflate);
}

/**
 * The callback is read when the tap happens, not when the row is bound, so a listener set after
 * binding still gets clicks; with no listener the tap is ignored.
 */
public static final void onItemClicked(CardAdapter adapter, int i, View it) {
Function1<Integer, Unit> onItemClick = adapter.getOnItemClick();
if (onItemClick != null) {
onItemClick.invoke(i);
}
}

@Override
public void onBindViewHolder(CardViewHolder holder, final int index) {
final ChatRecord item = this.items.get(index);
holder.getBinding().questionText.setText(item.question);
holder.getBinding().contentText.setText(item.content);
// The click handler keeps the index this row was bound with and passes it back through
// onItemClicked.
holder.getBinding().container.setOnClickListener(v -> onItemClicked(this, index, v));
}


@Override
public int getItemCount() {
return this.items.size();
}

/** Shows the items as they are now. */
public final void refresh() {
notifyDataSetChanged();
}

public final void setOnItemClick(Function1<? super Integer, Unit> listener) {
this.onItemClick = listener;
}

public static final class CardViewHolder extends RecyclerView.ViewHolder {
public final ItemCardBinding binding;

public final ItemCardBinding getBinding() {
return this.binding;
}

public CardViewHolder(View itemView) {
super(itemView);
this.binding = ItemCardBinding.bind(itemView);
}
}
}
