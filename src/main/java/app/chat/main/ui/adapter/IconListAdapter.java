/*
 * Shows a list of chat rooms, each row with the room name and an icon chosen by room id. The
 * caller's list is kept by reference and read directly for the count and for binding, so later
 * edits to it appear only after the adapter is notified. Tapping a row first builds and executes
 * an action carrying the room name and a decoded extra string, then opens the detail page for that
 * room.
 */
package app.chat.main.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chatgpt.ItemDetailActivity;

import java.util.List;

import lib.app.core.analytics.event.ActionBuilder;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.OrderService;
import app.common.core.service.AdService;
import app.core.common.entry.DrawableRes;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResourceIds2;
import app.core.common.entry.ViewUtils;
import app.core.base.chat.model.ChatRoom;

import kotlin.Unit;

/**
 * 图标列表适配器
 */
public final class IconListAdapter extends RecyclerView.Adapter<IconListAdapter.IconViewHolder> {
    /**
     * This is the same list object the constructor received, with no copy made, so sizes and
     * positions follow the caller's edits.
     */
    public final List<ChatRoom> items;

    public IconListAdapter(List<ChatRoom> items) {
        this.items = items;
    }

    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.iconItem, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        ChatRoom item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder {
        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The text and image views are looked up again on every bind. The click handler is
         * replaced each time, so it refers to the room of this bind rather than one from a
         * recycled row.
         */
        public void bind(ChatRoom item) {
            // 设置文本
            ((TextView) itemView.findViewById(ResourceIds2.icon_item_hint))
                .setText(item.getRoomName());

            // 设置图标
            ImageView iconView = itemView.findViewById(ResourceIds2.icon_item_icon);

            // 根据roomId加载不同的图标
            int iconResId = getIconResource(item.getRoomId());
            iconView.setImageResource(iconResId);

            ViewUtils.setOnClick(itemView, it -> {
                // The extra string is picked by whether the order service reports ready for this
                // row's context, and is then decoded.
                String pkg = ObfuscatedStrings.decode(OrderService.Holder.INSTANCE.get()
                        .isReady(itemView.getContext())
                        ? "" : "");

                ActionBuilder builder = new ActionBuilder();
                builder.setAction(ObfuscatedStrings.decode(""));
                builder.setTitle(item.getRoomName());
                builder.setExtra(pkg);
                builder.build().execute();
                // The page key is the room id followed by the user id as text. For example, room
                // 2005 and user id 77 give "200577".
                ItemDetailActivity.Companion
                        .openPage(itemView.getContext(), "" + item.getRoomId() + AdService.Holder.INSTANCE.get().getUserId(), item);
                // The click handler is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
        }

        /**
         * 根据roomId返回对应的图标资源
         */
        public int getIconResource(int roomId) {
            // Ids 2002 through 2017 each have their own drawable. Any other id, such as 2001 or
            // 2018, gets the default icon.
            switch (roomId) {
                case 2002: return DrawableRes.icon_2002;
                case 2003: return DrawableRes.icon_2003;
                case 2004: return DrawableRes.icon_2004;
                case 2005: return DrawableRes.icon_2005;
                case 2006: return DrawableRes.icon_2006;
                case 2007: return DrawableRes.icon_2007;
                case 2008: return DrawableRes.icon_2008;
                case 2009: return DrawableRes.icon_2009;
                case 2010: return DrawableRes.icon_2010;
                case 2011: return DrawableRes.icon_2011;
                case 2012: return DrawableRes.icon_2012;
                case 2013: return DrawableRes.icon_2013;
                case 2014: return DrawableRes.icon_2014;
                case 2015: return DrawableRes.icon_2015;
                case 2016: return DrawableRes.icon_2016;
                case 2017: return DrawableRes.icon_2017;
                default: return DrawableRes.icon_default; // 默认图标
            }
        }
    }
}
