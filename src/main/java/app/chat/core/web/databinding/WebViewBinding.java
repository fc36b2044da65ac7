package app.chat.core.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calnofen.wnwdbotgptcts.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/** Holds the views of the web page layout. */
public final class WebViewBinding implements ViewBinding {

    public final LinearLayout root;

    public final QMUITopBar topBar;

    public final QMUIWebView webView;

    public final QMUIEmptyView emptyView;

    public WebViewBinding(LinearLayout root, QMUITopBar topBar, QMUIWebView webView, QMUIEmptyView emptyView) {
        this.root = root;
        this.topBar = topBar;
        this.webView = webView;
        this.emptyView = emptyView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_view, null, false);
        return new WebViewBinding((LinearLayout) root, root.findViewById(R.id.topBar), root.findViewById(R.id.webView),
                root.findViewById(R.id.emptyView));
    }
}
