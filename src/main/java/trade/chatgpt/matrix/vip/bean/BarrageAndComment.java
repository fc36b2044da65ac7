package trade.chatgpt.matrix.vip.bean;

/** One line that the pay page shows running across (barrage) or as a comment: who said it, and what. */
public final class BarrageAndComment {
    public String name;
    public String content;
}
