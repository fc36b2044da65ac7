package app.core.base.chat.model;

/** An item of a two-level list: a section or one of its options. */
public abstract class Node {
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
