package trade.chatgpt.matrix.base.bean;

/** A VIP order as the order service lists it; times in milliseconds, status 1 = paid. */
public final class VipOrder {
    public String orderId;
    public String goodsName;
    public String price;
    public long payTime;
    public long startTime;
    public long endTime;
    public int orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
