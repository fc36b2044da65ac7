/*
 * Adds barrage and comment lists and per-goods lookups to the cache: a paid check, a bound goods
 * id and a usage record that can be reduced.
 */
package mdpq.immmm.immmm.mpzmzzw.vip;

import java.util.List;

import trade.chatgpt.matrix.vip.bean.BarrageAndComment;

public interface VipRepository extends VipCache {

    List<BarrageAndComment> getBarrageList();

    List<BarrageAndComment> getCommentList();

    boolean isPaidGoods(String goodsId);

    String getBindGoodsId(String goodsId);

    boolean isRecordAbsent(String goodsId);

    void reduceRecord(String goodsId);

}
