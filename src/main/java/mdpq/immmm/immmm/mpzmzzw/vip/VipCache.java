/*
 * Stores the raw VIP JSON and the parsed goods list; only the JSON can be read back.
 */
package mdpq.immmm.immmm.mpzmzzw.vip;

import java.util.List;

import org.json.JSONArray;

import trade.chatgpt.matrix.vip.bean.VipGoods;

public interface VipCache {

    void setVipJson(JSONArray jsonArray);

    JSONArray getVipJson();

    void setVipGoods(List<VipGoods> vipGoods);
}
