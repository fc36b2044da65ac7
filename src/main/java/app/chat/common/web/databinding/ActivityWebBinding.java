package app.chat.common.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;

/** The web_activity layout (the pay page); WebActivity finds its views by id. */
public final class ActivityWebBinding implements ViewBinding {
    public final View root;

    private ActivityWebBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return new ActivityWebBinding(inflater.inflate(R.layout.web_activity, null, false));
    }
}
