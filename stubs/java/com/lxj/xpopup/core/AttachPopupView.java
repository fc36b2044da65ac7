// Stand-in for XPopup's popup shown at a view (see com.lxj.xpopup.XPopup); all it does is in BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    protected AttachPopupView(Context context) {
        super(context);
    }
}
