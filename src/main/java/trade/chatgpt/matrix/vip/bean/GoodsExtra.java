package trade.chatgpt.matrix.vip.bean;

/** A goods' extra settings: how it is paid, and the goods it is bound to. */
public final class GoodsExtra {
    public String payMode;
    public String bindGoodsId;

    public String getPayMode() {
        return payMode;
    }

    public String getBindGoodsId() {
        return bindGoodsId;
    }
}
