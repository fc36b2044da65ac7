package passport.sdk.auth.core.login;

import android.os.Bundle;

import platform.base.app.config.ObfuscatedStrings;

/**
 * 登录配置接口
 */
public interface LoginConfig {
    
    // 加载时预先解码字符串
    boolean initialized = initialize();

    static boolean initialize() {
        ObfuscatedStrings.decode("");
        ObfuscatedStrings.decode("");
        ObfuscatedStrings.decode("");

        return true;
    }

    /**
     * 获取应用ID
     * @return 应用ID
     */
    String getAppId();
    
    
    /**
     * 获取应用密钥
     * @return 应用密钥
     */
    String getClientId();

    /**
     * 获取密钥
     * @return 密钥
     */
    String getSecret();

    /**
     * 获取支持的类型数组
     * @return 支持的类型数组
     */
    int[] getSupportedTypes();
    
    /**
     * 获取服务器URL
     * @return 服务器URL
     */
    String getServerUrl();
    
    /**
     * 获取超时时间
     * @return 超时时间
     */
    int getTimeout();
    
    /**
     * 获取额外参数
     * @return 额外参数的Bundle
     */
    android.os.Bundle getExtras();
    
    /**
     * 获取渠道
     * @return 渠道字符串
     */
    String getUserAgent();
    
    /**
     * 获取包名
     * @return 包名
     */
    String getPackageName();
    
    /**
     * 是否调试模式
     * @return true表示调试模式
     */
    boolean isDebug();
}
