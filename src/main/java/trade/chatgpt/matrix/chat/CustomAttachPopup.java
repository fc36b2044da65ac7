package trade.chatgpt.matrix.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calnofen.wnwdbotgptcts.R;

import com.lxj.xpopup.core.AttachPopupView;

/** The menu over a long-pressed chat message: copy and delete, and cut where asked for. Each item closes it. */
public class CustomAttachPopup extends AttachPopupView {
    public final boolean showCut;
    public OnMenuClickListener listener;

    public CustomAttachPopup(Context context, boolean showCut) {
        super(context);
        this.showCut = showCut;
    }

    public void setMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        View content = LayoutInflater.from(context).inflate(R.layout.custom_attach_popup, null);
        View cut = content.findViewById(R.id.popup_cut);
        cut.setVisibility(showCut ? View.VISIBLE : View.GONE);
        cut.setOnClickListener(v -> {
            dismiss();
            listener.onCutClick();
        });
        content.findViewById(R.id.popup_copy).setOnClickListener(v -> {
            dismiss();
            listener.onCopyClick();
        });
        content.findViewById(R.id.popup_delete).setOnClickListener(v -> {
            dismiss();
            listener.onDeleteClick();
        });
        return content;
    }

    public interface OnMenuClickListener {
        void onCutClick();

        void onCopyClick();

        void onDeleteClick();
    }
}
