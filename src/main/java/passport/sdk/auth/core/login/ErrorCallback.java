package passport.sdk.auth.core.login;

import android.content.Context;

/**
 * 错误回调接口
 */
public interface ErrorCallback {
    
    /**
     * 发生错误
     * @param appContext 应用上下文
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onError(Context appContext, int errorCode, String errorMessage);
}
