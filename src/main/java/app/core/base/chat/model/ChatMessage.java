package app.core.base.chat.model;

public abstract class ChatMessage {
    /**
     * 状态标记
     */
    public boolean flag;


    public abstract int getType();

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final boolean isFlag() {
        return this.flag;
    }
}
