/*
 * A ScrollHost callback whose subclasses receive each scroll delta dx.
 */
package app.ui.state;

/**
 * 滚动监听器
 */
public abstract class ScrollListener extends ScrollHost.Callback {
    public abstract void onScrolled(int dx);
}
