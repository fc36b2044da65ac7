package passport.sdk.auth.core.login;

import android.os.Bundle;

public interface BundleCallback {
    /**
     * 返回结果
     *
     * @param flag 结果标志
     * @param data 结果数据
     */
    void onResult(int flag, Bundle data);
}
