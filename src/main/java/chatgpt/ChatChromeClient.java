package chatgpt;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import platform.base.app.config.ObfuscatedStrings;

public final class ChatChromeClient extends WebChromeClient {
    public final QMUIWebView mainWebView;

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new PopupWebViewClient(mainWebView));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        if (transport == null) throw new NullPointerException(ObfuscatedStrings.decode(""));
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    public ChatChromeClient(QMUIWebView mainWebView) {
        super();
        this.mainWebView = mainWebView;
    }
}
