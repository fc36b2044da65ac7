package matrix.app.core.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Holds the views of the created texts' history (ChatHistoryActivity). */
public final class ChatHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final RecyclerView list;
    /** Select all / deselect all. */
    public final TextView selectAll;
    /** Turns the check mode on and off. */
    public final TextView manage;
    /** Deletes the selected texts. */
    public final TextView delete;
    /** The bar with select all and delete, shown in check mode. */
    public final LinearLayout actions;

    public ChatHistoryBinding(LinearLayout root, ImageView back, RecyclerView list, TextView selectAll, TextView manage,
                              TextView delete, LinearLayout actions) {
        this.root = root;
        this.back = back;
        this.list = list;
        this.selectAll = selectAll;
        this.manage = manage;
        this.delete = delete;
        this.actions = actions;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ChatHistoryBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.chat_history, null, false);
        return new ChatHistoryBinding((LinearLayout) root, root.findViewById(R.id.history_back), root.findViewById(R.id.history_list),
                root.findViewById(R.id.history_select_all), root.findViewById(R.id.history_manage),
                root.findViewById(R.id.history_delete), root.findViewById(R.id.history_actions));
    }
}
