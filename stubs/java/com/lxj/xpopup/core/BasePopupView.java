// Stand-in for XPopup's popup base (see com.lxj.xpopup.XPopup): a popup whose content the subclass makes, shown in
// a PopupWindow under the view that the builder attached it to.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupView {
    public final Context context;
    public View anchor;
    public PopupWindow window;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract View createContent();

    public BasePopupView show() {
        window = new PopupWindow(createContent(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.showAsDropDown(anchor);
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
