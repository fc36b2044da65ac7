package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.chat.core.web.databinding.WebViewBinding;

/** The web page, its launcher and its web clients. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "http://127.0.0.1:8080/help.html";
    private Activity app;

    @Before
    public void setUp() {
        app = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private WebViewActivity open(String url, String title) {
        WebViewActivity.LAUNCHER.launch(app, url, title);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheAddressItIsGivenAndShowsItInTheTopBar() {
        WebViewBinding binding = open(PAGE, "Help").requireBinding();
        assertEquals(PAGE, shadowOf(binding.webView).getLastLoadedUrl());
        // address and title travel under the same hidden key: the address is what arrives
        assertEquals(PAGE, binding.topBar.getTitleView().getText().toString());
    }

    @Test
    public void withoutAnAddressNothingLoadsAndTheAppNameIsTheTitle() {
        WebViewBinding binding = open(null, null).requireBinding();
        assertEquals(null, shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals(app.getString(R.string.app_name), binding.topBar.getTitleView().getText().toString());
    }

    @Test
    public void thePrivacyLinksOpenTheirPage() {
        new AgreementSpan(app, PAGE).onClick(new View(app));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PAGE, intent.getStringExtra(""));
    }

    @Test
    public void showsLoadingUntilThePageHasLoaded() {
        WebViewBinding binding = open(PAGE, null).requireBinding();
        WebView webView = binding.webView;
        shadowOf(webView).getWebViewClient().onPageStarted(webView, PAGE, null);
        assertTrue(binding.emptyView.isShowing());
        assertTrue(binding.emptyView.isLoading());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertTrue(binding.emptyView.isShowing());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(binding.emptyView.isShowing());
    }

    @Test
    public void aPopUpLoadsInThePageItself() {
        WebViewBinding binding = open(PAGE, null).requireBinding();
        WebView webView = binding.webView;
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(webView).getWebChromeClient().onCreateWindow(webView, false, true, message));
        WebView popUp = transport.getWebView();
        String target = "http://127.0.0.1:8080/pop.html";
        assertTrue(shadowOf(popUp).getWebViewClient().shouldOverrideUrlLoading(popUp, request(target)));
        assertEquals(target, shadowOf(webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
