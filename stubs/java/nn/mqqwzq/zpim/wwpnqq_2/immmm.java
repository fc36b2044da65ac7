// Stand-in for the XPopup library (not served), under the obfuscated name the code calls: its builder
// (XPopup.Builder) and the base of a custom popup, shown in a PopupWindow under the view it is attached to.
package nn.mqqwzq.zpim.wwpnqq_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class immmm {
    private View anchor;

    public immmm(Context context) {
    }

    /** hasShadowBg: this stand-in draws no shadow. */
    public immmm mmdqzwwqm(boolean shadow) {
        return this;
    }

    /** isDestroyOnDismiss: a dismissed popup is always let go. */
    public immmm mwApAAnn(boolean destroyOnDismiss) {
        return this;
    }

    /** atView: the view the popup shows at. */
    public immmm zpim(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** asCustom: the popup to show, attached to the view given. */
    public PopupView immmm(PopupView popup) {
        popup.anchor = anchor;
        return popup;
    }

    /** A popup whose content the subclass makes. */
    public abstract static class PopupView {
        public final Context context;
        public View anchor;
        public PopupWindow window;

        protected PopupView(Context context) {
            this.context = context;
        }

        protected abstract View createContent();

        /** show */
        public void iw() {
            window = new PopupWindow(createContent(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.showAsDropDown(anchor);
        }

        public void dismiss() {
            if (window != null) {
                window.dismiss();
            }
        }
    }
}
