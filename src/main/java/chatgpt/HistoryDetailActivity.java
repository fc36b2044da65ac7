package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.common.entry.Constants;
import app.core.common.entry.ResIds;
import lib.app.core.res.databinding.DetailBinding;
import platform.base.app.config.ObfuscatedStrings;

import trade.chatgpt.matrix.main.datebase.CreationHistory;

import app.core.common.base.BindingActivity;

/**
 * The record is bound in bindViews; onBindingReady only styles the status bar.
 */
public final class HistoryDetailActivity extends BindingActivity<DetailBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in bindViews; when it is null, bindHistory is never reached because the activity
     * finishes first.
     */
    public CreationHistory history;

    // 读取历史记录并绑定视图
    @Override
    public void bindViews(DetailBinding binding, Bundle savedInstanceState) {
        // A missing extra yields null, which is handled just below; an extra of another type would
        // fail the cast.
        this.history = (CreationHistory) getIntent().getSerializableExtra(ObfuscatedStrings.get(""));
        if (this.history == null) {
            // Return after finish so bindHistory never runs against a null record.
            finish();
            return;
        }

        bindHistory();
    }

    @Override
    public DetailBinding createBinding(LayoutInflater inflater) {
        return DetailBinding.inflate(inflater);
    }

    @Override
    public void onBindingReady() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(ResIds.statusBarColor);
        statusBar.statusBarDarkFont(false);
        // The status bar gets ResIds.statusBarColor with light icons, and fitsSystemWindows keeps
        // the content from drawing under the bar.
        statusBar.fitsSystemWindows(true);
        statusBar.init();
    }

    // 数据绑定方法
    public final void bindHistory() {
        // The close button is wired before the null check, so it works even without a record.
        this.binding.closeButton.setOnClickListener(view -> HistoryDetailActivity.onCloseClick(this, view));
        if (this.history != null) {
            // The copy listener uses this local content, taken when the views are bound, rather
            // than reading the field again later.
            String content = history.getContent();
            this.binding.titleText.setText(history.getTitle());
            this.binding.contentText.setText(history.getContent());
            // String.length counts UTF-16 units: "hi" gives 2, and one emoji outside the basic
            // plane adds 2.
            int charCount = history.getContent().length();
            this.binding.countText.setText(charCount + ObfuscatedStrings.get(""));
            // DateFormat.format on a Long treats it as milliseconds since the epoch, so
            // getCreateTime must be stored in milliseconds.
            this.binding.timeText.setText(TimeUtils.getSafeDateFormat(ObfuscatedStrings.get(""))
                    .format(Long.valueOf(history.getCreateTime())));
            this.binding.copyButton.setOnClickListener(view -> HistoryDetailActivity.onCopyClick(content, view));
        }
    }

    public static final void onCloseClick(HistoryDetailActivity activity, View view) {
        activity.finish();
    }

    public static final void onCopyClick(String content, View view) {
        // Null or empty content copies nothing and shows no toast.
        if (!TextUtils.isEmpty(content)) {
            ClipboardUtils.copyText(content);
            ToastUtils.showShort(Constants.copySuccessText);
        }
    }

    /** The form the Kotlin callers use for {@link Companion#start}. */
    public static void start(Context context, CreationHistory history) {
        // Delegates to the single Companion instance, so Java and Kotlin callers build the same
        // Intent.
        Companion.start(context, history);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor is used by the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, CreationHistory history) {
            Intent intent = new Intent(context, HistoryDetailActivity.class);
            intent.putExtra(ObfuscatedStrings.get(""), history);
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
