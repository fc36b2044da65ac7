// Stand-in for the maker's in-app purchase plugin (com.chaos, not served): how an answer goes back to the page.
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

public interface IAPCommonApi {
    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
