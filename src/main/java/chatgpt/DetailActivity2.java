/*
 * Shows a detail screen whose title comes from a string extra. Companion.launch writes the extra
 * under a looked-up key and starts the activity. extraValue$delegate reads it back lazily with the
 * same lookup, so both sides must resolve to the same key. bindViews pads the layout for the
 * status bar, makes the back button finish the screen, sets the title and configures the bar.
 */
package chatgpt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import platform.base.app.config.ObfuscatedStrings;
import app.core.common.resources.databinding.DetailBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gyf.immersionbar.ImmersionBar;

import app.core.common.base.BindingActivity;
import app.core.common.base.StatusBarPaddingKt;

public final class DetailActivity2 extends BindingActivity<DetailBinding> {

    public static final Companion launcher;

    static {
        // Result is discarded
        ObfuscatedStrings.get("");
        launcher = new Companion(null);
    }

    {
        // A lazy binding is created here but never read
        LazyKt.lazy(new Function0<DetailBinding>() {

            @Override
            public final DetailBinding invoke() {
                return (DetailBinding) DetailActivity2.this.binding;
            }
        });
    }

    /**
     * Reads the intent extra on first access and caches it. If the extra is absent it yields null,
     * which the title TextView shows as empty text.
     */
    public final Lazy extraValue$delegate = LazyKt.lazy(new Function0<String>() {

        @Override
        public final String invoke() {
            return DetailActivity2.this.getIntent().getStringExtra(ObfuscatedStrings.get(""));
        }
    });

    public final String getExtraValue() {
        return (String) this.extraValue$delegate.getValue();
    }

    public static final void onBackClick(DetailActivity2 detailActivity2, View view) {
        detailActivity2.finish();
    }

    @Override
    public DetailBinding createBinding(LayoutInflater layoutInflater) {
        return DetailBinding.inflate(layoutInflater);
    }

    @Override
    public void bindViews(DetailBinding detailBinding, Bundle bundle) {
        StatusBarPaddingKt.applyStatusBarPadding(detailBinding);
        detailBinding.backButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                DetailActivity2.onBackClick(DetailActivity2.this, view);
            }
        });
        detailBinding.titleText.setText(getExtraValue());
        // No status bar color or dark font is set here, unlike the other screens; only layout fit
        // and keyboard behavior are configured before init applies them.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false);
        statusBar.keyboardEnable(true);
        statusBar.keyboardMode(18);
        statusBar.init();
    }

    public static final class Companion {

        /**
         * No new-task flag is added, so callers should pass an Activity context to startActivity.
         */
        public final void launch(Context context, String str) {
            Intent intent = new Intent(context, DetailActivity2.class);
            intent.putExtra(ObfuscatedStrings.get(""), str);
            context.startActivity(intent);
        }

        public Companion() {
        }

        /**
         * Constructor used to build the static launcher; it simply delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
