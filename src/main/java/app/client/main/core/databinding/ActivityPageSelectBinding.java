package app.client.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;

/** Choosing a page (PageSelectActivity): layout activity_page_select. */
public final class ActivityPageSelectBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView btnGridList;
    public final EditText etTopic;
    public final RecyclerView rvTopics;
    public final LinearLayoutCompat pageStyle1;
    public final LinearLayoutCompat pageStyle2;
    public final LinearLayoutCompat pageStyle3;
    public final LinearLayoutCompat pageStyle4;
    public final LinearLayoutCompat pageStyle5;
    public final EditText etCount;
    public final TextView btnGenerate;

    private ActivityPageSelectBinding(View root) {
        this.root = (LinearLayout) root;
        ivBack = root.findViewById(R.id.page_back);
        btnGridList = root.findViewById(R.id.page_grid_list);
        etTopic = root.findViewById(R.id.page_topic);
        rvTopics = root.findViewById(R.id.page_topics);
        pageStyle1 = root.findViewById(R.id.page_style_1);
        pageStyle2 = root.findViewById(R.id.page_style_2);
        pageStyle3 = root.findViewById(R.id.page_style_3);
        pageStyle4 = root.findViewById(R.id.page_style_4);
        pageStyle5 = root.findViewById(R.id.page_style_5);
        etCount = root.findViewById(R.id.page_count);
        btnGenerate = root.findViewById(R.id.page_generate);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPageSelectBinding inflate(LayoutInflater inflater) {
        return new ActivityPageSelectBinding(inflater.inflate(R.layout.activity_page_select, null, false));
    }
}
