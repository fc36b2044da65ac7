package chatgpt;

import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.pelnoren.app.module.StringRes;
import app.chat.core.web.databinding.WebViewBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

public final class ChatWebViewClient extends QMUIWebViewClient {

    public final WebViewBinding binding;
    public final WebViewActivity activity;

    @Override
    public void onPageFinished(WebView webView, String string) {
        super.onPageFinished(webView, string);
        final WebViewBinding currentBinding = this.binding;
        currentBinding.emptyView.postDelayed(() -> {
            runAfterLoad(currentBinding);
        }, 600);

    }

    // Ends the loading state shown in onPageStarted.
    public static final void runAfterLoad(WebViewBinding binding) {
        binding.emptyView.hide();
    }


    @Override
    public void onPageStarted(WebView webView, String string, @Nullable Bitmap bitmap) {
        super.onPageStarted(webView, string, bitmap);
        binding.emptyView.show(true, activity.getString(StringRes.loading), null, null, null);

    }

    public ChatWebViewClient(WebViewBinding binding, WebViewActivity activity) {
        super(true, true);
        this.binding = binding;
        this.activity = activity;
    }
}
