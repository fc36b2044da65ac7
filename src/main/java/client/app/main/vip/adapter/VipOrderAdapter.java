/*
 * List adapter that binds each VipOrder into one row and supports loading more pages. convert
 * fills the text fields from the order and picks a status badge from the order status and the
 * current time. It also wires a button that copies the order id to the clipboard.
 */
package client.app.main.vip.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.core.service.OrderService;
import client.app.main.res.DrawableIds;
import client.app.main.res.ViewIds;
import platform.base.app.config.ObfuscatedStrings;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import trade.chatgpt.matrix.base.bean.VipOrder;

public class VipOrderAdapter extends BaseQuickAdapter<VipOrder, BaseViewHolder> implements LoadMoreModule {

    public VipOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, final VipOrder item) {
        // Price, dates and order id are framed by decoded labels, and each timestamp is formatted
        // with a decoded date pattern.
        holder.setText(ViewIds.recharge_type, item.getGoodsName())
                .setText(ViewIds.recharge_money, ObfuscatedStrings.decode("") + item.getPrice() + ObfuscatedStrings.decode(""))
                .setText(ViewIds.recharge_time, TimeUtils.millis2String(item.getPayTime(), TimeUtils.getSafeDateFormat(ObfuscatedStrings.decode("")))+ObfuscatedStrings.decode(""))
                .setText(ViewIds.vip_time, ObfuscatedStrings.decode("") + TimeUtils.millis2String(item.getStartTime(), TimeUtils.getSafeDateFormat(ObfuscatedStrings.decode("")))+ObfuscatedStrings.decode("")+TimeUtils.millis2String(item.getEndTime(), TimeUtils.getSafeDateFormat(ObfuscatedStrings.decode("")) ))
                .setText(ViewIds.order, ObfuscatedStrings.decode("") + item.getOrderId());
        if (item.getOrderStatus() == 1) {
            // The comparison is strictly greater-than: with an end time of 1000 and a current time
            // of 1000 the badge still shows as valid, and at 1001 it shows as expired.
            if (OrderService.getInstance().getCurrentTime() > item.getEndTime()) {
                holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_vip_expired);
            } else {
                holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_vip_valid);
            }
            holder.setVisible(ViewIds.iv_over_time, true);
        } else if (item.getOrderStatus() == 5) {
            holder.setVisible(ViewIds.iv_over_time, true);
            holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_order_status5);
        } else {
            // Rows are reused, so the badge must be hidden explicitly or it would keep the
            // previous order's image.
            holder.setVisible(ViewIds.iv_over_time, false);
        }

        // The listener is replaced on each bind so it always copies the order currently shown in
        // the row.
        holder.getView(ViewIds.copy_order).setOnClickListener(view -> {
            //取得系統剪貼簿管理器
            ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(ObfuscatedStrings.decode(""));
            //建立剪貼簿內容
            ClipData cData = ClipData.newPlainText(Utils.getApp().getPackageName(), item.getOrderId());
            //設定剪貼簿
            cmb.setPrimaryClip(cData);
            ToastUtils.showShort(ObfuscatedStrings.decode(""));

        });
    }
}
