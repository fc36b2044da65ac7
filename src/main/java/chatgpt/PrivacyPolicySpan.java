/*
 * Makes the privacy policy words in the consent text a link: a tap opens the stored URL in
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

public final class PrivacyPolicySpan extends ClickableSpan {
    @NotNull
    private final Context context;
    @NotNull
    private final String privacyPolicyUrl;

    public PrivacyPolicySpan(@NotNull Context context, @NotNull String privacyPolicyUrl) {
        super();
        this.context = context;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    @Override
    public void onClick(@NotNull View widget) {
        WebViewActivity.LAUNCHER.launch(context, privacyPolicyUrl, null);
    }

    /**
     * This overrides the default underlined style that ClickableSpan would otherwise draw.
     */
    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(context, R.color.COLOR_LINK));
    }
}
