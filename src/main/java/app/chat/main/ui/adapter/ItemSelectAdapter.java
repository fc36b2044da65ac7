/*
 * Shows a flat list of Section group rows and Option child rows and keeps their selection flags in
 * step. In mode 1 check marks are visible and taps toggle flags. A section tap copies its flag to
 * its options, and an option tap recomputes its parent section's flag; both then tell
 * selectionListener whether every node is now flagged. In mode 0 a tap on an option opens a detail
 * screen instead. Each Option's score holds the index of its parent Section in items, and
 * removeSelectedItems rebuilds these indexes after it deletes flagged rows.
 */
package app.chat.main.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chatgpt.DetailActivity2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.entry.LayoutIds;
import app.core.base.chat.model.Node;
import app.core.base.chat.model.Option;
import app.core.base.chat.model.Section;
import app.core.main.ui.databinding.ChildRowBinding;
import app.core.main.ui.databinding.GroupRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class ItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Node> items = new ArrayList<>();
    /**
     * 0 hides check marks and makes option taps open details; 1 shows them and makes taps toggle
     * selection. Setting it does not redraw the list by itself.
     */
    public int mode;
    /**
     * Gets true when every node is flagged and false otherwise, after select-all, deselect-all and
     * each toggle.
     */
    public Function1<? super Boolean, Unit> selectionListener;

    public final void setMode(int mode) { this.mode = mode; }

    public final int getMode() { return mode; }

    public final void setSelectionListener(Function1<? super Boolean, Unit> listener) { this.selectionListener = listener; }

    public final boolean isAllSelected() {
        // An empty list counts as all selected.
        for (Node n : items) if (!n.isFlag()) return false;
        return true;
    }

    public final void selectAll() {
        for (Node n : items) n.setFlag(true);
        // The redraw lets every visible check mark show the flags set in the loop.
        notifyDataSetChanged();
        if (selectionListener != null) selectionListener.invoke(true);
    }

    public final void deselectAll() {
        for (Node n : items) n.setFlag(false);
        notifyDataSetChanged();
        if (selectionListener != null) selectionListener.invoke(false);
    }

    @Override public int getItemViewType(int position) {
        // The node's type picks the row layout: 0 builds a group row, and any other value builds
        // an option row.
        return items.get(position).getType();
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) { // 分组
            View v = inflater.inflate(LayoutIds.itemGroupRow, parent, false);
            return new GroupHolder(v, GroupRowBinding.bind(v));
        } else { // 选项
            View v = inflater.inflate(LayoutIds.itemChildRow, parent, false);
            return new ChildHolder(v, ChildRowBinding.bind(v));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Node node = items.get(position);
        if (holder instanceof GroupHolder) {
            ((GroupHolder) holder).bind(node);
        } else if (holder instanceof ChildHolder) {
            ((ChildHolder) holder).bind(node);
        }
    }

    public final ArrayList<Node> getItems() { return items; }

    public final Function1<Boolean, Unit> getSelectionListener() { return (Function1<Boolean, Unit>) selectionListener; }

    public final void addItems(ArrayList<Node> list) {
        // Scores are not rebuilt here, so each appended Option's score must already be its
        // parent's index in the combined list.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void removeSelectedItems() {
        for (Iterator<Node> it = items.iterator(); it.hasNext();) {
            Node node = it.next();
            // Flagged options are also dropped from each Section's own option list, not only from
            // the flat list.
            if (node instanceof Section) {
                List<Option> opts = ((Section) node).getOptions();
                for (Iterator<Option> oit = opts.iterator(); oit.hasNext();) {
                    if (oit.next().isFlag()) oit.remove();
                }
            }
            // Removes a flagged node of either kind from the flat list.
            if (node.isFlag()) it.remove();
        }
        // the options' parent index moves with the rows removed above it
        int parent = -1;
        // Each non-Section node is cast to Option and gets the index of the last Section before
        // it. For example, [S, O, O, S, O] with the first section and its two options removed
        // becomes [S, O], and the remaining option's score drops from 3 to 0. An option with no
        // section before it gets -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Section) parent = i;
            else ((Option) items.get(i)).setScore(parent);
        }
        notifyDataSetChanged();
    }

    public final class GroupHolder extends RecyclerView.ViewHolder {
        public final GroupRowBinding binding;

        public GroupHolder(View itemView, GroupRowBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public final void bind(final Node node) {
            if (node instanceof Section) {
                // Mode 0 shows the section's description as the title under a fixed decoded
                // subtitle; mode 1 shows the title and the description.
                if (getMode() == 0) {
                    binding.title.setText(((Section) node).getDescription());
                    binding.subtitle.setText(ObfuscatedStrings.decode(""));
                } else {
                    binding.title.setText(((Section) node).getTitle());
                    binding.subtitle.setText(((Section) node).getDescription());
                }
                binding.checkView.setVisibility(getMode() == 1 ? View.VISIBLE : View.GONE);
                binding.checkView.setSelected(node.isFlag());
                // Toggling a group sets each of its own options to the group's new flag. It then
                // redraws the whole list so option rows show the change.
                binding.getRoot().setOnClickListener(v -> {
                    node.setFlag(!node.isFlag());
                    // 组内选项同步
                    List<Option> opts = ((Section) node).getOptions();
                    for (Option o : opts) o.setFlag(node.isFlag());
                    if (selectionListener != null) selectionListener.invoke(isAllSelected());
                    notifyDataSetChanged();
                });
            }
        }
    }

    public final class ChildHolder extends RecyclerView.ViewHolder {
        public final ChildRowBinding binding;

        public ChildHolder(View itemView, ChildRowBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public final void bind(final Node node) {
            if (node instanceof Option) {
                binding.checkView.setVisibility(getMode() == 1 ? View.VISIBLE : View.GONE);
                binding.checkView.setSelected(node.isFlag());
                // The option's text is passed to Glide as the image source and drawn with corners
                // rounded by 15 pixels.
                Glide.with(binding.getRoot().getContext())
                        .load(((Option) node).getText())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                        .into(binding.image);
                binding.getRoot().setOnClickListener(v -> {
                    if (getMode() == 1) {
                        node.setFlag(!node.isFlag());
                        // 父分组联动
                        Node parent = getItems().get(((Option) node).getScore());
                        if (parent instanceof Section) {
                            // The parent's flag is recomputed from isValid rather than toggled.
                            // The listener call and the redraw happen only when the indexed row is
                            // a Section.
                            parent.setFlag(((Section) parent).isValid());
                            if (selectionListener != null) selectionListener.invoke(isAllSelected());
                            notifyDataSetChanged();
                        }
                    } else {
                        Context ctx = v.getContext();
                        // Outside mode 1 a tap opens DetailActivity2, passing the option's text
                        // under a decoded extra key.
                        Intent i = new Intent(ctx, DetailActivity2.class);
                        i.putExtra(ObfuscatedStrings.decode(""), ((Option) node).getText());
                        ctx.startActivity(i);
                    }
                });
            }
        }
    }
}
