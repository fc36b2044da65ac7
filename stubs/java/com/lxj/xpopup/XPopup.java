// Stand-in for the XPopup library (not served): its builder, as the app calls it, for a custom popup
// (core.BasePopupView) shown in a PopupWindow under the view it is attached to.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private View anchor;

        public Builder(Context context) {
        }

        /** This stand-in draws no shadow. */
        public Builder hasShadowBg(Boolean shadow) {
            return this;
        }

        /** A dismissed popup is always let go. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        /** The view the popup shows at. */
        public Builder atView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        /** The popup to show, attached to the view given. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.anchor = anchor;
            return popup;
        }
    }
}
