package app.lib.common.res.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The views of the vip_order_list layout (the VIP orders). */
public final class OrderListBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final TextView initButton;
    public final TextView nameText;
    public final TextView timeText;
    public final RecyclerView recyclerView;
    public final TextView shareButton;

    private OrderListBinding(View root) {
        this.root = (LinearLayout) root;
        backButton = root.findViewById(R.id.vip_back_button);
        initButton = root.findViewById(R.id.vip_init_button);
        nameText = root.findViewById(R.id.vip_name_text);
        timeText = root.findViewById(R.id.vip_time_text);
        recyclerView = root.findViewById(R.id.vip_order_recycler);
        shareButton = root.findViewById(R.id.vip_share_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static OrderListBinding inflate(LayoutInflater inflater) {
        return new OrderListBinding(inflater.inflate(R.layout.vip_order_list, null, false));
    }
}
