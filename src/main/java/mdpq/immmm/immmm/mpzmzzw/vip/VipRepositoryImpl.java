/*
 * Implements the VIP repository on process-wide static state plus app assets and preferences. The
 * cached JSON and goods list live in static fields, so every instance, INSTANCE included, sees the
 * same data until clearCache resets both. Goods lookups scan the cached list in order and return
 * false or null when nothing has been set. Barrage and comment lists are parsed by BarrageParser
 * from an asset file, with a default JSON string used when the asset is missing or empty. A
 * per-goods counter in Prefs defaults to 2; reduceRecord lowers it and isRecordAbsent reports when
 * it reaches zero.
 */
package mdpq.immmm.immmm.mpzmzzw.vip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import app.module.common.base.storage.Prefs;
import app.main.core.feature.parser.BarrageParser;
import platform.base.app.config.ObfuscatedStrings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

import app.config.api.ConfigFacade;
import platform.context.core.AppContext;

import trade.chatgpt.matrix.vip.bean.BarrageAndComment;
import trade.chatgpt.matrix.vip.bean.GoodsExtra;
import trade.chatgpt.matrix.vip.bean.VipGoods;

public final class VipRepositoryImpl implements VipRepository {

    /**
     * These fields are static, so setters on any instance replace the data for every caller.
     */
    public static JSONArray cachedVipJson = null;
    public static List<VipGoods> vipGoods;

    @Override
    public void setVipJson(JSONArray jsonArray) {
        cachedVipJson = jsonArray;
    }

    @Override
    public JSONArray getVipJson() {
        return cachedVipJson;
    }

    @Override
    public void setVipGoods(List<VipGoods> fetchGoods) {
        VipRepositoryImpl.vipGoods = fetchGoods;
    }

    /**
     * Returns true as soon as any goods with the matching id has an extra whose pay mode equals
     * the decoded constant. A match with no extra or with another mode does not end the scan, so a
     * later entry with the same id can still match.
     */
    @Override
    public boolean isPaidGoods(String goodsId) {
        List<VipGoods> goodsList = vipGoods;
        if (goodsList != null) {
            for (VipGoods goods : goodsList){
                if (Intrinsics.areEqual(goods.getGoodsId(), goodsId)) {
                    GoodsExtra extra = goods.getExtra();
                    if (Intrinsics.areEqual(extra == null ? null : extra.getPayMode(), ObfuscatedStrings.decode("")))
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getBindGoodsId(String goodsId) {
        List<VipGoods> goodsList = vipGoods;
        if (goodsList != null) {
            for (VipGoods goods : goodsList){
                if (Intrinsics.areEqual(goods.getGoodsId(), goodsId)) {
                    GoodsExtra extra = goods.getExtra();
                    // A matching entry without an extra is skipped rather than returning null, so
                    // a later entry with the same id can still supply the bind id.
                    if (extra == null)
                        continue;
                    return extra.getBindGoodsId();
                }
            }
        }
        return null;
    }

    @Override
    public List<BarrageAndComment> getBarrageList() {
        // 读取弹幕配置文件
        String barrageJson = readAsset(configFilePath);
        // readAsset yields null when the asset cannot be opened or read; those cases and an empty
        // file all fall back to the default string.
        if (barrageJson == null || barrageJson.isEmpty()) {
            barrageJson = defaultConfigJson;
        }

        // 解析弹幕数据
        try {
            return BarrageParser.Companion.parse(ObfuscatedStrings.decode(""), barrageJson);
        } catch (Exception e) {
            // Any parse failure yields an empty list, so callers never see an exception from bad
            // config.
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public List<BarrageAndComment> getCommentList() {
        // 读取弹幕配置文件
        String barrageJson = readAsset(configFilePath);
        if (barrageJson == null || barrageJson.isEmpty()) {
            barrageJson = defaultConfigJson;
        }

        // 解析评论数据
        try {
            return BarrageParser.Companion.parse(ObfuscatedStrings.decode(""), barrageJson);
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    @Override
    public boolean isRecordAbsent(String goodsId) {
        // The key is columnName followed by the goods id, and an unset key reads as 2, so a new
        // goods id is not absent. For example, two reduceRecord calls take it from 2 to 1 to 0,
        // after which this returns true.
        var count = Prefs.getInt(tableName, AppContext.getContext(), Intrinsics.stringPlus(columnName, goodsId), 2);
        return count <= 0;
    }

    @Override
    public void reduceRecord(String goodsId) {
        // The read and the write are separate and the count has no floor, so more calls go below
        // zero; isRecordAbsent still returns true for those values.
        var count = Prefs.getInt(tableName, AppContext.getContext(), Intrinsics.stringPlus(columnName, goodsId), 2);
        Prefs.putInt(tableName, AppContext.getContext(), Intrinsics.stringPlus(columnName, goodsId), count - 1);
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        while (reader.ready()) {
            sb.append(reader.readLine());
        }
        return sb.toString();
    }

    public final String readAsset(String path) {
        try {
            InputStream stream = ConfigFacade.INSTANCE.openAsset(path);
            String text = null;
            // A null stream leaves text null, which the callers treat like a missing asset.
            if (stream != null) {
                try {
                    text = INSTANCE.readStream(stream);
                } catch (Exception e) {
                    // A failed read yields null, so callers fall back to the default config
                    stream.close();
                    return text;
                } catch (Throwable e) {
                    // Throwables that are not Exceptions still close the stream before being
                    // rethrown to the outer catch.
                    stream.close();
                    throw e;
                }
                stream.close();
            }
            return text;
        } catch (Throwable thrown) {
            // Rethrows anything from opening or closing the stream, checked IOException included,
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * After this, isPaidGoods returns false and getBindGoodsId returns null until setVipGoods is
     * called again.
     */
    public void clearCache() {
        vipGoods = null;
        cachedVipJson = null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ObfuscatedStrings.decode("");
    }

    public static final String tableName = ObfuscatedStrings.decode("");
    public static final String columnName = ObfuscatedStrings.decode("");

    public static final String configFilePath = ObfuscatedStrings.decode("");
    public static final String defaultConfigJson = ObfuscatedStrings.decode("");

    /**
     * readAsset calls readStream through this shared instance; since the data is static, other
     * instances behave the same.
     */
    public static final VipRepositoryImpl INSTANCE = new VipRepositoryImpl();

}
