// Stand-in for the maker's in-app purchase plugin of the JS bridge (com.chaos, not served): it keeps the goods API that
// the app registers, so that a page (or a test) can call it; it charges nothing.
package com.chaos.plugin.iap;

import com.chaos.plugin.iap.api.GoodsApi;

public class IAPPlugin {
    public static GoodsApi api;

    public static void registerApi(GoodsApi goodsApi) {
        api = goodsApi;
    }
}
