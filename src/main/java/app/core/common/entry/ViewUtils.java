/*
 * Small view helpers: one converts dp to pixels with the application's display density, and the
 * others attach click handlers given as Kotlin functions.
 */
package app.core.common.entry;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import platform.context.core.AppContext;

public final class ViewUtils {
    public static final int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive results: with density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.
        return (int) (AppContext.getApplication()
                        .getResources()
                        .getDisplayMetrics()
                        .density * dp + 0.5F);
    }

    /** The name some callers use for {@link #dpToPx}. */
    public static final int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static final void dispatchClick(Function1 block,
                                           View view) {
        block.invoke(view);
    }

    public static final void setOnClick(View view,
                                        Function1<? super View, Unit> block) {
        // Each click calls dispatchClick, which runs the block with the clicked view; this
        // replaces any listener set earlier on the view.
        view.setOnClickListener(
                clicked -> dispatchClick(block, clicked)
        );
    }

    /** The name some callers use for {@link #setOnClick}. */
    public static final void onClick(View view,
                                     Function1<? super View, Unit> block) {
        setOnClick(view, block);
    }
}
