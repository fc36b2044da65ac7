/*
 * A screen that lists VIP orders page by page and offers a share dialog. bindViews runs initViews,
 * which builds the header, the RecyclerView adapter and the load-more hook; it then fetches the
 * first page and registers the activity with OrderService as a TimedCallback. Each fetch runs in a
 * LoadOrdersTask that queries ten orders for the current page in the background, and appendOrders
 * merges the result and advances the page. When OrderService reports through onDelayedResult, the
 * paging restarts from page one and the expiry text is updated.
 */
package chatgpt;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import client.app.main.vip.adapter.VipOrderAdapter;
import platform.base.app.config.ObfuscatedStrings;
import app.common.core.service.TimedCallback;
import app.common.core.service.AdService;
import app.common.core.service.OrderService;
import app.lib.common.data.model.PageResult;
import app.core.common.entry.Constants;
import app.core.common.entry.LayoutIds;
import app.core.common.entry.ResIds;
import app.lib.common.res.ViewIds;
import app.lib.common.res.binding.OrderListBinding;
import app.ui.base.zip.ViewDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import trade.chatgpt.matrix.base.bean.VipOrder;

import app.core.common.base.BindingActivity;

public class VipOrderListActivity extends BindingActivity<OrderListBinding> implements TimedCallback {
    /**
     * This is the 1-based page the next fetch asks for. It is incremented only after a page that
     * is not the last has been appended, and reset to 1 in onDelayedResult.
     */
    public int page = 1;
    /**
     * Accumulates the orders from every page fetched so far; the adapter is always given this
     * whole list.
     */
    public List<VipOrder> orders = new ArrayList<>();
    public VipOrderAdapter adapter;
    public BaseLoadMoreModule loadMoreHelper;

    public final void initViews() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.initButton.setOnClickListener(v -> OrderService.getInstance().init(VipOrderListActivity.this));
        binding.nameText.setText(AdService.getInstance().getNickname());
        // The expiry line is shown only when OrderService is ready; it formats the service
        // timestamp with a date pattern and adds a prefix, and otherwise the view is removed.
        if (OrderService.getInstance().isReady(this)) {
            String date = TimeUtils.millis2String(OrderService.getInstance().getTimestamp(), TimeUtils.getSafeDateFormat(ObfuscatedStrings.get("")));
            binding.timeText.setText(ObfuscatedStrings.get("") + date);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipOrderAdapter(LayoutIds.layoutOrderItem);
        binding.recyclerView.setAdapter(adapter);
        loadMoreHelper = adapter.getLoadMoreModule();
        loadMoreHelper.setEnableLoadMore(true);
        // When the user scrolls to the end of the list, the load-more module calls loadOrders,
        // which requests whatever page the page field currently holds.
        loadMoreHelper.setOnLoadMoreListener(this::loadOrders);
        // The dialog is stored in the content view's tag right after it is created and before it
        // is shown, so each button handler can read it back from the tag and dismiss it.
        binding.shareButton.setOnClickListener(v -> {
            View contentView = LayoutInflater.from(this).inflate(LayoutIds.layoutDialogShare, null);
            contentView.findViewById(ViewIds.openLinkButton).setOnClickListener(button -> {
                Dialog dialog = (Dialog) contentView.getTag();
                dialog.dismiss();
                final String url = ObfuscatedStrings.get("") + getString(Constants.shareUrl);
                Intent intent = new Intent(ObfuscatedStrings.get(""));
                intent.setData(Uri.parse(url));
                startActivity(intent);
            });
            contentView.findViewById(ViewIds.copyLinkButton).setOnClickListener(button -> {
                Dialog dialog = (Dialog) contentView.getTag();
                dialog.dismiss();
                // Copying puts the bare shareUrl resource, without the prefix used for opening, on
                // the clipboard, labels the clip with the package name, and then shows a short
                // toast.
                ClipboardManager manager = (ClipboardManager) Utils.getApp().getSystemService(ObfuscatedStrings.get(""));
                manager.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), getString(Constants.shareUrl)));
                ToastUtils.showShort(ObfuscatedStrings.get(""));
            });
            contentView.findViewById(ViewIds.cancelButton).setOnClickListener(button -> {
                Dialog dialog = (Dialog) contentView.getTag();
                dialog.dismiss();
            });
            Dialog dialog = new ViewDialog(this, contentView);
            contentView.setTag(dialog);
            dialog.show();
        });
    }

    @Override
    public void bindViews(OrderListBinding binding, Bundle savedInstanceState) {
        initViews();
        // initViews must run before loadOrders, because appendOrders uses adapter and
        // loadMoreHelper, and initViews is what creates them.
        loadOrders();
        OrderService.getInstance().addListener(this);
    }

    @Override
    public OrderListBinding createBinding(LayoutInflater inflater) {
        return OrderListBinding.inflate(inflater);
    }

    /**
     * Queries one page in doInBackground, and AsyncTask delivers the result to onPostExecute on
     * the main thread.
     */
    public static class LoadOrdersTask extends AsyncTask<Void, Integer, PageResult<VipOrder>> {
        public VipOrderListActivity activity;
        public int page;

        public LoadOrdersTask(WeakReference<VipOrderListActivity> activity, int page) {
            // The weak reference is read once, here, so the field is null only if the activity had
            // already been cleared when the task was created.
            this.activity = activity.get();
            this.page = page;
        }

        @Override
        public PageResult<VipOrder> doInBackground(Void... params) {
            // The page size is fixed at 10 orders.
            return OrderService.getInstance().queryOrders(page, 10);
        }

        @Override
        public void onPostExecute(PageResult<VipOrder> result) {
            super.onPostExecute(result);
            VipOrderListActivity activity = this.activity;
            // The page is applied only when an activity was captured.
            if (activity != null) {
                applyPage(activity, result);
            }
        }
    }

    public static void applyPage(VipOrderListActivity activity, PageResult<VipOrder> result) {
        activity.appendOrders(result);
    }

    public final void loadOrders() {
        LoadOrdersTask task = new LoadOrdersTask(new WeakReference<>(this), page);
        task.execute();
    }

    /**
     * For example, with page 1 and a result of 10 items that is not the last, orders grows to 10,
     * page becomes 2, and loadMoreComplete lets the next scroll request page 2. A last page calls
     * loadMoreEnd, which stops further loading. Any exception, such as a null result or null
     * items, is printed and leaves page unchanged.
     */
    public final void appendOrders(PageResult<VipOrder> result) {
        try {
            orders.addAll(result.getItems());
            adapter.setList(orders);
            if (!result.isLast()) {
                page++;
                loadMoreHelper.loadMoreComplete();
            } else {
                loadMoreHelper.loadMoreEnd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrderService.getInstance().registerProgress(this);
    }

    @Override
    public void onBindingReady() {
        // Sets the status bar color, turns off fitting system windows and uses dark status bar
        // text; init applies these settings.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(ResIds.statusBarColor);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    @Override
    public void onDelayedResult(boolean succeed, long timestamp) {
        page = 1;
        orders.clear();
        loadOrders();
        // The expiry text is set only when the result succeeded and the reported timestamp is
        // still in the future, and the displayed date comes from OrderService's own timestamp. For
        // example, if succeed is true and the timestamp is one hour ahead, the text is rewritten;
        // in any other case the view is removed.
        if (succeed && timestamp > System.currentTimeMillis()) {
            String date = TimeUtils.millis2String(OrderService.getInstance().getTimestamp(), TimeUtils.getSafeDateFormat(ObfuscatedStrings.get("")));
            binding.timeText.setText(ObfuscatedStrings.get("") + date);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }
    }
}
