package passport.sdk.auth.core.login;

import sdk.login.core.api.model.LoginResult;

/**
 * 登录回调接口
 */
public interface LoginListener {
    
    /**
     * 登录成功
     * @param result 授权结果
     */
    void onSuccess(LoginResult result);
    
    /**
     * 登录失败
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    void onLoginFailed(int errorCode, String errorMessage);
    
    /**
     * 登录前的回调
     * @param loginType 登录类型
     */
    void onPreLogin(int loginType);
    
    /**
     * 准备界面完成
     */
    void onPrepareFinish();
    
    /**
     * 准备界面之前的回调
     * @param loginType 登录类型
     */
    void onPrePrepare(int loginType);
}
