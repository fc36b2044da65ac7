package lib.app.core.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of one created text's page (HistoryDetailActivity). */
public final class DetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView copyButton;

    public DetailBinding(LinearLayout root, ImageView closeButton, TextView titleText, TextView contentText, TextView countText,
                         TextView timeText, TextView copyButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.contentText = contentText;
        this.countText = countText;
        this.timeText = timeText;
        this.copyButton = copyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.history_detail, null, false);
        return new DetailBinding((LinearLayout) root, root.findViewById(R.id.detail_close), root.findViewById(R.id.detail_title),
                root.findViewById(R.id.detail_content), root.findViewById(R.id.detail_count), root.findViewById(R.id.detail_time),
                root.findViewById(R.id.detail_copy));
    }
}
