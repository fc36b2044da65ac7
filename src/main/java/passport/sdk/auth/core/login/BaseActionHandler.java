/*
 * Base for login handlers that keeps the context provider and login type for subclasses.
 * handleBundle ignores its Bundle and goes through register to the abstract handleResult, so a
 * subclass must supply only handleResult unless it overrides these steps. handleString does
 * nothing by default.
 */
package passport.sdk.auth.core.login;

import android.os.Bundle;

import passport.sdk.auth.core.AuthSdk;

/**
 * 基础处理器实现
 */
public abstract class BaseActionHandler implements ActionHandler {
    
    public ContextProvider contextProvider;
    public int loginType;
    
    public BaseActionHandler(ContextProvider contextProvider, int loginType) {
        this.contextProvider = contextProvider;
        this.loginType = loginType;
        
        if (AuthSdk.getInstance() != null) {
            Bundle extras = new Bundle();
        }
    }
    
    @Override
    public void handleString(String data, LoginListener listener) {
        // 默认实现
    }
    
    @Override
    public void handleBundle(Bundle arguments, LoginListener listener) {
        // 默认实现，调用register
        register(listener);
    }
    
    /**
     * 注册回调监听器
     * @param listener 登录监听器
     */
    @Override
    public void register(LoginListener listener) {
        handleResult(listener);
    }
    
    /**
     * 处理结果
     * @param listener 登录监听器
     */
    public abstract void handleResult(LoginListener listener);
}
