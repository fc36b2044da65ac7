package app.main.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calnofen.wnwdbotgptcts.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import org.tercel.libexportedwebview.webview.TercelWebView;

/** The views of the iap_web layout (the VIP purchase page). */
public final class FragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final TercelWebView webView;
    public final View loadingLayout;
    public final QMUILoadingView loadingView;
    public final TextView closeButton;
    public final View errorLayout;
    public final TextView errorBackButton;
    public final TextView retryButton;

    private FragmentBinding(View root) {
        this.root = (FrameLayout) root;
        webView = root.findViewById(R.id.iap_web_view);
        loadingLayout = root.findViewById(R.id.iap_loading_layout);
        loadingView = root.findViewById(R.id.iap_loading_view);
        closeButton = root.findViewById(R.id.iap_close);
        errorLayout = root.findViewById(R.id.iap_error_layout);
        errorBackButton = root.findViewById(R.id.iap_error_back);
        retryButton = root.findViewById(R.id.iap_retry);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return new FragmentBinding(inflater.inflate(R.layout.iap_web, null, false));
    }
}
