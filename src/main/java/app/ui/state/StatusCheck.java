package app.ui.state;

/**
 * 检查状态的类
 */
public abstract class StatusCheck {

    /**
     * 是否准备好
     *
     * @return 是否准备好
     */
    public abstract boolean isReady();
}
