/*
 * Makes the user agreement words in the consent text a link: a tap opens the given URL in
 * WebViewActivity, and the text draws bold, without underline, in the link colour.
 */
package chatgpt;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.base.main.R;

import org.jetbrains.annotations.NotNull;

public final class UserAgreementSpan extends ClickableSpan {
    @NotNull
    private final Context context;
    @NotNull
    private final String url;

    public UserAgreementSpan(@NotNull Context context, @NotNull String url) {
        super();
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(@NotNull View view) {
        WebViewActivity.LAUNCHER.launch(context, url, null);
    }

    /**
     * This replaces the underline that ClickableSpan applies by default.
     */
    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(context, R.color.COLOR_LINK));
    }
}
