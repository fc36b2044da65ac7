// Stand-in for the maker's in-app purchase plugin (com.chaos, not served): an answer to the page.
package com.chaos.plugin.iap.model;

public class IAPResult {
    public final boolean ok;
    public final Object data;

    private IAPResult(boolean ok, Object data) {
        this.ok = ok;
        this.data = data;
    }

    public static IAPResult success(Object data) {
        return new IAPResult(true, data);
    }

    public static IAPResult fail(String message) {
        return new IAPResult(false, message);
    }
}
