/*
 * Link span that opens its URL in WebViewActivity when tapped, and draws the linked text bold,
 * without underline, in the link_text color.
 */
package chatgpt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.core.ui.R;

public final class AgreementSpan extends ClickableSpan {

    public final Context context;
    public final String url;

    public AgreementSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View view) {
        WebViewActivity.LAUNCHER.launch(context, url, null);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super runs first so the default link styling is applied and then overridden by the lines
        // below.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(context, R.color.link_text));
    }
}
