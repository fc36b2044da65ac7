package trade.chatgpt.matrix.vip.bean;

/** A VIP goods of the pay page, with its extra settings. */
public final class VipGoods {
    public String goodsId;
    public GoodsExtra extra;

    public String getGoodsId() {
        return goodsId;
    }

    public GoodsExtra getExtra() {
        return extra;
    }
}
