package client.app.main.vip.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.core.service.ZipAccess;
import client.app.main.res.DrawableIds;
import client.app.main.res.ViewIds;
import platform.base.app.config.ObfuscatedStrings;

import nn.mmdqzwwqm.immmm.mmdqzwwqm.mpi_2;
import nn.mmdqzwwqm.immmm.mmdqzwwqm.qpdwz;
import nn.zzqw.immmm.mmdqzwwqm.immmm.zpim;
import nn.zzqw.immmm.mmdqzwwqm.immmm.zip.mwApAAnn_2;

import trade.chatgpt.matrix.base.bean.VipOrder;

public class VipOrderAdapter extends zpim<VipOrder, BaseViewHolder> implements mwApAAnn_2 {

    public VipOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void ppwwwn(BaseViewHolder holder, final VipOrder item) {
        holder.setText(ViewIds.recharge_type, item.getGoodsName())
                .setText(ViewIds.recharge_money, ObfuscatedStrings.decode("") + item.getPrice() + ObfuscatedStrings.decode(""))
                .setText(ViewIds.recharge_time, mpi_2.mwApAAnn(item.getPayTime(), mpi_2.zpim(ObfuscatedStrings.decode("")))+ObfuscatedStrings.decode(""))
                .setText(ViewIds.vip_time, ObfuscatedStrings.decode("") + mpi_2.mwApAAnn(item.getStartTime(), mpi_2.zpim(ObfuscatedStrings.decode("")))+ObfuscatedStrings.decode("")+mpi_2.mwApAAnn(item.getEndTime(), mpi_2.zpim(ObfuscatedStrings.decode("")) ))
                .setText(ViewIds.order, ObfuscatedStrings.decode("") + item.getOrderId());
        if (item.getOrderStatus() == 1) {
            if (ZipAccess.getInstance().getCurrentTime() > item.getEndTime()) {
                holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_vip_expired);
            } else {
                holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_vip_valid);
            }
            holder.setVisible(ViewIds.iv_over_time, true);
        } else if (item.getOrderStatus() == 5) {
            holder.setVisible(ViewIds.iv_over_time, true);
            holder.setImageResource(ViewIds.iv_over_time, DrawableIds.ic_order_status5);
        } else {
            holder.setVisible(ViewIds.iv_over_time, false);
        }

        holder.getView(ViewIds.copy_order).setOnClickListener(view -> {
            //取得系統剪貼簿管理器
            ClipboardManager cmb = (ClipboardManager) qpdwz.immmm().getSystemService(ObfuscatedStrings.decode(""));
            //建立剪貼簿內容
            ClipData cData = ClipData.newPlainText(qpdwz.immmm().getPackageName(), item.getOrderId());
            //設定剪貼簿
            cmb.setPrimaryClip(cData);
            ToastUtils.izpzqp(ObfuscatedStrings.decode(""));

        });
    }
}
