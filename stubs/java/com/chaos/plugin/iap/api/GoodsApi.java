// Stand-in for the maker's in-app purchase plugin (com.chaos, not served): what the page may ask of the app.
package com.chaos.plugin.iap.api;

import org.json.JSONObject;

public interface GoodsApi {
    boolean isSupport();

    boolean isInstalled();

    void buyGoods(int type, String id, IAPCommonApi.IAPCallback callback);

    void customActions(String action, JSONObject param, IAPCommonApi.IAPCallback callback);

    void godsList(JSONObject params, IAPCommonApi.IAPCallback callback);
}
