/*
 * Displays topic groups as rows, each showing the topic name above a four-column grid of its
 * children. Groups are only ever appended, through addGroups. Each bind builds a fresh
 * IconListAdapter and GridLayoutManager for the row's inner RecyclerView.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.base.chat.model.TopicNode;

public final class NestedGroupAdapter extends RecyclerView.Adapter<NestedGroupAdapter.NestedViewHolder> {
    public List<TopicNode> groups = new ArrayList<>();

    @NonNull
    @Override
    public NestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemNestedGroup, parent, false);
        return new NestedViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NestedViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    public final void addGroups(List<TopicNode> list) {
        // Appends to the current groups and redraws the whole list; nothing is replaced or
        // removed.
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public final class NestedViewHolder extends RecyclerView.ViewHolder {
        public NestedViewHolder(View itemView) {
            super(itemView);
        }
        public final void bind(TopicNode topicNode) {
            TextView tvGroupName = itemView.findViewById(ResourceIds2.tvTitle);
            RecyclerView rvInnerList = itemView.findViewById(ResourceIds2.rvItems);
            // A new inner adapter is made on every bind, so a recycled row shows the children of
            // the topic now bound and not those of the earlier one.
            IconListAdapter adapter = new IconListAdapter(topicNode.getChildren());
            tvGroupName.setText(topicNode.getTopicName());
            // Four items per row in the inner grid.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
            rvInnerList.setAdapter(adapter);
            rvInnerList.setLayoutManager(layoutManager);
        }
    }
}
