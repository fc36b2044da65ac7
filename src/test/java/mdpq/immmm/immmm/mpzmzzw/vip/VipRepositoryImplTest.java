package mdpq.immmm.immmm.mpzmzzw.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import platform.context.core.AppContext;
import trade.chatgpt.matrix.vip.bean.GoodsExtra;
import trade.chatgpt.matrix.vip.bean.VipGoods;

/** The pay page's goods rules: which goods are paid ones and what they are bound to; the per-goods record count. */
@RunWith(RobolectricTestRunner.class)
public class VipRepositoryImplTest {
    private final VipRepositoryImpl repository = VipRepositoryImpl.INSTANCE;

    private static VipGoods goods(String id, String payMode, String bindId) {
        VipGoods goods = new VipGoods();
        goods.goodsId = id;
        if (payMode != null) {
            goods.extra = new GoodsExtra();
            goods.extra.payMode = payMode;
            goods.extra.bindGoodsId = bindId;
        }
        return goods;
    }

    @Before
    public void init() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void clear() {
        repository.clearCache();
    }

    @Test
    public void goodsRulesFollowTheirExtras() {
        assertFalse(repository.isPaidGoods("a"));
        // the paid pay mode's name is hidden (here empty)
        repository.setVipGoods(Arrays.asList(goods("a", "", "b"), goods("c", null, null), goods("d", "other", null)));
        assertTrue(repository.isPaidGoods("a"));
        assertFalse(repository.isPaidGoods("c"));
        assertFalse(repository.isPaidGoods("d"));
        assertEquals("b", repository.getBindGoodsId("a"));
        assertNull(repository.getBindGoodsId("c"));
        // no config bundled: no barrages
        assertTrue(repository.getBarrageList().isEmpty());
    }

    @Test
    public void eachGoodsHasTwoRecords() {
        assertFalse(repository.isRecordAbsent("x"));
        repository.reduceRecord("x");
        assertFalse(repository.isRecordAbsent("x"));
        repository.reduceRecord("x");
        assertTrue(repository.isRecordAbsent("x"));
    }
}
