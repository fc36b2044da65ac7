package app.ui.state;

/** What the scroll state classes extend and hold: the callback base and the offset of a scroll position. */
public final class ScrollHost {

    /** Base of the scroll callbacks (ScrollListener, ScrollState). */
    public abstract static class Callback {
    }

    /** Where a scroll stands: the position, the fraction past it and the same in pixels. */
    public static final class OffsetInfo {
        public int position;
        public float positionOffset;
        public int offsetPx;
    }
}
