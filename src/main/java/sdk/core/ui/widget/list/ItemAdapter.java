/*
 * Shows Item objects in a RecyclerView as header rows or checkable entry rows, chosen per position
 * by the item's viewType. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills in the text and attaches a click that toggles selection. Selection is kept both in each
 * Item's selected flag and in the shared selectedItems list. Item does not override equals, so
 * lookups in that list compare by identity.
 */
package sdk.core.ui.widget.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so RecyclerView requests no positions to bind.
     */
    public List<Item> items;

    /**
     * Filled when a selected item is bound or a row is clicked; nothing in this class clears it,
     * so it persists across setItems.
     */
    public List<Item> selectedItems = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 1 gets the header layout and a TitleViewHolder; any other value, including the 0
        // returned for a null item, gets an entry row.
        switch (viewType) {
            case 1:
                holder = new TitleViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(LayoutIds.headerLayoutId, parent, false));
                break;

            default:
                holder = new ItemViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(LayoutIds.itemLayoutId, parent, false));
        }

        return holder;
    }

    // 列表为空时返回 0，未找到时返回 -1
    public int indexOfTitle(String title) {
        if (items == null || items.isEmpty()) return 0;

        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null title matches the first
            // null-titled item; for titles [A, B] and B the result is 1.
            if (TextUtils.equals(items.get(i).title, title)) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<Item> items) {
        // Only swaps the reference; RecyclerView is not notified, so the caller must signal the
        // change.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Item item = items.get(position);
        if (getItemViewType(position) == 1) {
            TitleViewHolder.getTitle((TitleViewHolder) holder).setText(item.title);
        } else {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            ItemViewHolder.getTitle(itemHolder).setText(item.title);
            ItemViewHolder.getSubtitle(itemHolder).setText(item.subtitle);

            // The contains check prevents a duplicate entry when the same row is bound again after
            // scrolling.
            if (item.selected && !selectedItems.contains(item)) selectedItems.add(item);
            // Set on every bind so a recycled holder does not keep the previous item's check
            // state.
            ItemViewHolder.getCheck(itemHolder).setSelected(item.selected);
            // A fresh listener replaces the old one on each bind, so clicks act on the item
            // currently shown.
            ItemViewHolder.getContainer(itemHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state comes from the view, which the bind above keeps equal to
                    // item.selected.
                    boolean selected = !ItemViewHolder.getCheck(itemHolder).isSelected();
                    item.selected = selected;
                    ItemViewHolder.getCheck(itemHolder).setSelected(item.selected);

                    if (selected) {
                        selectedItems.add(item);
                    } else {
                        if (selectedItems.contains(item)) {
                            selectedItems.remove(item);
                        }
                    }
                }
            });
        }
    }

    public List<Item> getSelectedItems() {
        // Returns the adapter's own list, so later clicks keep changing what the caller holds.
        return selectedItems;
    }

    @Override
    public int getItemViewType(int position) {
        final Item item = items.get(position);
        return item == null ? 0 : item.viewType;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;

        public final View container;

        public final TextView check;

        public final TextView title;

        public final TextView subtitle;

        public ItemViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(ViewIds.containerId);
            icon = itemView.findViewById(ViewIds.iconId);
            title = itemView.findViewById(ViewIds.titleId);
            subtitle = itemView.findViewById(ViewIds.subtitleId);
            check = itemView.findViewById(ViewIds.checkId);
        }

        public static TextView getTitle(ItemViewHolder holder) {
            return holder.title;
        }

        public static TextView getCheck(ItemViewHolder holder) {
            return holder.check;
        }

        public static View getContainer(ItemViewHolder holder) {
            return holder.container;
        }

        public static TextView getSubtitle(ItemViewHolder holder) {
            return holder.subtitle;
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(ViewIds.titleTextId);
        }

        public static TextView getTitle(TitleViewHolder holder) {
            return holder.title;
        }
    }
}
