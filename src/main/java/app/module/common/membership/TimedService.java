/*
 * Holds the membership state in static fields and preferences and spreads changes to registered
 * callbacks. startTask fetches the state on an executor; applyState calls setEnabled and
 * saveTimeState, which update the two observables. Once registerCallbacks has run, their observers
 * move each change to the main thread and notify BoolCallbacks with the flag and TimedCallbacks
 * with isEnabledNow() and the expiry. Order queries and purchases use the same request type.
 */
package app.module.common.membership;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.core.service.BoolCallback;
import app.common.core.service.AdService;
import app.common.core.service.TimedCallback;
import app.lib.common.data.model.PageResult;
import app.module.common.base.storage.Prefs;
import app.module.common.membership.env.Environment;
import app.module.common.membership.request.OrderRequest;
import app.module.common.membership.response.StateResponse;
import platform.base.app.config.ObfuscatedStrings;

import executor.TaskExecutor;

import kotlin.Unit;

import platform.context.core.AppContext;

import trade.chatgpt.matrix.base.bean.VipOrder;

public final class TimedService {

    /**
     * In-memory flag; setEnabled keeps it equal to enabledState, and isEnabledNow clears it once
     * the stored expiry has passed.
     */
    public static boolean enabled;
    /**
     * Set only by saveTimeState; getLastTime reads preferences instead.
     */
    public static long lastTime;
    /**
     * Notifies only when its value changes, so setting the same flag again reaches no
     * BoolCallback.
     */
    public static final ObservableBoolean enabledState;
    /**
     * Also notifies only on change: saving the same expiry twice calls no TimedCallback the second
     * time.
     */
    public static final ObservableLong timeStore;
    /**
     * Plain ArrayLists with no locking; they are filled by add methods and read on the main thread
     * during dispatch.
     */
    public static final List<BoolCallback> callbacks;
    public static final List<TimedCallback> listeners;
    public static final TimedService INSTANCE;

    public static final List getCallbacks() {
        return callbacks;
    }

    public static final List getListeners() {
        return listeners;
    }

    // Drops the membership state when the user is not logged in, otherwise stores the fetched state.
    public static final Unit applyState(OrderRequest request) {
        try {
            // Logged out: the state is cleared with expiry 0, so isEnabledNow() returns false
            // without a request.
            boolean loggedIn = AdService.getInstance().isEnabled();
            if (!loggedIn) {
                INSTANCE.setEnabled(false);
                INSTANCE.saveTimeState(0, 0L);
                return Unit.INSTANCE;
            }
            StateResponse response = request.fetchState();
            if (response != null) {
                // State 1 is the only value that enables; any other value disables and is still
                // stored.
                INSTANCE.setEnabled(response.getState() == 1);
                INSTANCE.saveTimeState(response.getState(), response.getExpireTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public final void startTask() {
        // Request for the current user's state; runs on the executor because applyState calls the
        // network synchronously.
        OrderRequest request = new OrderRequest(null, null, null, Environment.INSTANCE.getUserId(), null, null, 55, null);
        TaskExecutor.execute(() -> applyState(request));
    }

    public final void registerCallbacks() {
        Observable stateful = enabledState;
        stateful.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Called from a worker thread, this reposts itself to the main looper and returns;
                // the repost then passes the check and dispatches.
                if (onMainThread(() -> onPropertyChanged(sender, propertyId))) return;
                if (sender != null) {
                    boolean value = ((ObservableBoolean) sender).get();
                    Iterator iterator = getCallbacks().iterator();

                    while (iterator.hasNext()) {
                        ((BoolCallback) iterator.next()).onResult(value);
                    }

                } else {
                    throw new NullPointerException(ObfuscatedStrings.decode(""));
                }
            }
        });
        // Same dispatch for the expiry, except listeners also get isEnabledNow(), which reads the
        // expiry already written to preferences.
        stateful = timeStore;
        stateful.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (onMainThread(() -> onPropertyChanged(sender, propertyId))) return;
                if (sender != null) {
                    long val = ((ObservableLong) sender).get();
                    Iterator iterator = getListeners().iterator();

                    while (iterator.hasNext()) {
                        ((TimedCallback) iterator.next()).onDelayedResult(INSTANCE.isEnabledNow(), val);
                    }

                } else {
                    throw new NullPointerException(ObfuscatedStrings.decode(""));
                }
            }
        });
    }

    /** The state is fetched on another thread; the screens hear of it on the main thread. True if {@code again} was posted there. */
    static boolean onMainThread(Runnable again) {
        // Returns false when already on the main thread, so the caller dispatches at once.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) return false;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(again);
        return true;
    }

    public final boolean isEnabledNow() {
        // Expiry in epoch milliseconds; 0 when nothing was saved.
        long ts = Prefs.getLong(Prefs.PREFS_NAME, AppContext.getContext(), Prefs.TIME_KEY, 0L);
        // Example: a stored expiry of 1000 with a current time of 2000 gives false and clears the
        // flag, and the default 0 always gives false.
        if (System.currentTimeMillis() >= ts) {
            setEnabled(false);
            return false;
        } else {
            return enabled;
        }
    }

    public final void setEnabled(boolean enable) {
        enabled = enable;
        enabledState.set(enable);
    }

    public final void saveTimeState(int state, long timestamp) {
        // Preferences are written before the observable changes, so the listeners it notifies read
        // the new values.
        lastTime = timestamp;
        Prefs.putInt(Prefs.PREFS_NAME, AppContext.getContext(), Prefs.STATE_KEY, state);
        Prefs.putLong(Prefs.PREFS_NAME, AppContext.getContext(), Prefs.TIME_KEY, timestamp);
        // Stored first: the listeners ask isEnabledNow(), which reads the stored expiry
        timeStore.set(timestamp);
    }

    public final void resetState() {
        setEnabled(false);
        // Order matters: the BoolCallbacks fire first, then the expiry of 0 makes every later
        // isEnabledNow() false.
        saveTimeState(0, 0L);
    }

    public final long getLastTime() {
        return Prefs.getLong(Prefs.PREFS_NAME, AppContext.getContext(), Prefs.TIME_KEY, 0L);
    }

    public final void addListener(TimedCallback callback) {
        // No duplicate check: a callback added twice is notified twice.
        listeners.add(callback);
    }

    public final void removeListener(TimedCallback callback) {
        // Removes only one occurrence, so a callback added twice stays registered once.
        if (listeners.contains(callback)) {
            listeners.remove(callback);
        }

    }

    public final void addCallback(BoolCallback callback) {
        callbacks.add(callback);
    }

    public final void removeCallback(BoolCallback callback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
        }

    }

    public final PageResult<VipOrder> fetchOrder(int page, int pageSize) {
        PageResult<VipOrder> result = null;
        try {
            // Uses the session token; the query blocks the calling thread.
            result = new OrderRequest(null, null, null, null, null, Environment.INSTANCE.getToken(), 31, null).query(page, pageSize);
        } catch (Exception e) {
            // A failed query yields null.
        }
        return result;
    }

    /** Places an order (the order service answers with its state) and runs {@code paid} or {@code unpaid} on the main thread. */
    public final void purchase(kotlin.jvm.functions.Function0<Unit> paid, kotlin.jvm.functions.Function0<Unit> unpaid) {
        TaskExecutor.execute(() -> {
            VipOrder order = null;
            try {
                order = new OrderRequest(null, null, null, null, null, null, 63, null).purchase();
            } catch (Exception e) {
                // no answer: not paid
            }
            // Status 1 is the only paid value; a null order or a failed request counts as unpaid.
            boolean isPaid = order != null && order.getOrderStatus() == 1;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> (isPaid ? paid : unpaid).invoke());
        });
    }

    static {
        ObfuscatedStrings.decode("");
        // INSTANCE is created before the fields below, so nothing in this class's constructor may
        // use them.
        INSTANCE = new TimedService();
        // The flag is restored from the stored state, but expiry is checked only later, in
        // isEnabledNow.
        enabled = Prefs.getInt(Prefs.PREFS_NAME, AppContext.getContext(), Prefs.STATE_KEY, 0) == 1;
        enabledState = new ObservableBoolean(enabled);
        // lastTime has not been assigned at this point, so the observable starts at 0, not at the
        // stored expiry.
        timeStore = new ObservableLong(lastTime);
        callbacks = new ArrayList<>();
        listeners = new ArrayList<>();
    }

}
