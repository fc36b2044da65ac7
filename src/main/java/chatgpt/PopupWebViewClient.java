package chatgpt;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class PopupWebViewClient extends WebViewClient {

    public final QMUIWebView mainWebView;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        mainWebView.loadUrl(url);
        return true;
    }

    public PopupWebViewClient(QMUIWebView mainWebView) {
        super();
        this.mainWebView = mainWebView;
    }
}
