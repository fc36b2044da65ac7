package passport.sdk.auth.core.login;

/**
 * 操作抽象类
 */
public abstract class AbstractAction {
}
