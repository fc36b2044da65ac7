/*
 * Declares the contract for login action handlers and a factory that builds one per login type.
 * create chooses how the context is wrapped, then createWithProvider checks the type and maps each
 * handled type number to its own handler class, passing it both the provider and the type.
 * Handlers take input as a string or a Bundle and report back through a LoginListener.
 */
package passport.sdk.auth.core.login;

import android.content.Context;
import android.os.Bundle;

import passport.sdk.auth.core.error.AuthException;
import passport.sdk.auth.core.login.handler.Type11ActionHandler;
import passport.sdk.auth.core.login.handler.Type12ActionHandler;
import passport.sdk.auth.core.login.handler.Type14ActionHandler;
import passport.sdk.auth.core.login.handler.Type15ActionHandler;
import passport.sdk.auth.core.login.handler.Type3ActionHandler;
import passport.sdk.auth.core.login.handler.Type7ActionHandler;
import passport.sdk.auth.core.login.handler.Type8ActionHandler;
import passport.sdk.auth.core.login.handler.Type9ActionHandler;
import passport.sdk.auth.core.type.LoginTypes;
import platform.base.app.config.ObfuscatedStrings;

/**
 * 操作处理器接口
 */
public interface ActionHandler {
    
    /**
     * 处理字符串数据
     * @param data 数据字符串
     * @param listener 回调监听器
     */
    void handleString(String data, LoginListener listener);
    
    /**
     * 处理Bundle数据
     * @param arguments 参数Bundle
     * @param listener 回调监听器
     */
    void handleBundle(Bundle arguments, LoginListener listener);
    
    /**
     * 注册回调监听器
     * @param listener 登录监听器
     */
    void register(LoginListener listener);
    
    /**
     * 处理器工厂
     */
    class Factory {
        
        /**
         * 创建操作处理器
         * @param context 上下文（可以是Activity或Application）
         * @param type 登录类型
         * @return ActionHandler实例
         * @throws AuthException 当type未注册时抛出
         */
        public static ActionHandler create(Context context, int type) throws AuthException {
            ContextProvider contextProvider;
            
            // Only type 11 accepts any Context. Every other type needs an Activity, or the cast in
            // ActivityContextProvider throws ClassCastException; for example, create(appContext,
            // 3) fails here.
            if (type == 11) {
                // 类型 11 使用应用上下文
                contextProvider = new AppContextWrapper(context);
            } else {
                // 其他类型需要Activity上下文
                contextProvider = new ActivityContextProvider(context);
            }
            
            // The type is checked only after the provider is built, so an unsupported type with a
            // non-Activity context fails with the cast, not an AuthException.
            return createWithProvider(contextProvider, type);
        }
        
        /**
         * 使用ContextProvider创建操作处理器
         * @param contextProvider 上下文提供者
         * @param type 登录类型
         * @return ActionHandler实例
         * @throws AuthException 当type未注册时抛出
         */
        public static ActionHandler createWithProvider(ContextProvider contextProvider, int type) throws AuthException {
            // Types that LoginTypes.isSupported rejects raise an AuthException carrying the type
            // before any handler is built.
            if (!LoginTypes.isSupported(type)) {
                throw new AuthException(type, ObfuscatedStrings.decode(""));
            }
            
            // Each handler gets the same type its case matched, so its loginType equals the case
            // label.
            switch (type) {
                case 3:
                    return new Type3ActionHandler(contextProvider, type);
                
                case 7:
                    return new Type7ActionHandler(contextProvider, type);
                
                case 8:
                    return new Type8ActionHandler(contextProvider, type);
                
                case 9:
                    return new Type9ActionHandler(contextProvider, type);
                
                case 11:
                    return new Type11ActionHandler(contextProvider, type);
                
                case 12:
                    return new Type12ActionHandler(contextProvider, type);
                
                case 14:
                    return new Type14ActionHandler(contextProvider, type);
                
                case 15:
                    return new Type15ActionHandler(contextProvider, type);
                
                // 其他类型返回null
                default:
                    // A type that LoginTypes accepts but that has no case here yields null, so
                    // callers must check the result.
                    return null;
            }
        }
    }
}
