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
    /** The back button. */
    public final ImageView avatar;
    public final RecyclerView list;
    /** Select all / deselect all. */
    public final TextView label;
    /** Manage: turns the check mode on and off. */
    public final TextView expandButton;
    /** Deletes the selected texts. */
    public final TextView name;
    /** The bar with select all and delete, shown in check mode. */
    public final LinearLayout actions;

    public ChatHistoryBinding(LinearLayout root, ImageView avatar, RecyclerView list, TextView label, TextView expandButton,
                              TextView name, LinearLayout actions) {
        this.root = root;
        this.avatar = avatar;
        this.list = list;
        this.label = label;
        this.expandButton = expandButton;
        this.name = name;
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
