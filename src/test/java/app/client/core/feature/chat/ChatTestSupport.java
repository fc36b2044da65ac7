package app.client.core.feature.chat;

import android.app.Application;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.assistant.core.feature.request.ReportManager;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import app.common.core.service.AdService;
import app.common.core.service.DataRepository;
import app.common.core.service.OrderService;
import app.common.core.service.ServiceInfoProvider;
import app.core.common.preference.value.Preference;
import app.core.common.preference.value.StringValue;
import app.init.core.ServiceRegistry;
import io.reactivex.plugins.RxJavaPlugins;
import platform.context.core.AppContext;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

/** Sets up what the chat screen needs around it: the app context, a fresh database and test doubles of the services. */
public final class ChatTestSupport {
    private static final Class<?>[] SERVICES = {AdService.class, OrderService.class, DataRepository.class, ServiceInfoProvider.class};
    /** Calls made on the test doubles, as "Service.method". */
    public static final List<String> calls = new ArrayList<>();
    /** What the doubles answer, by method name; other methods answer null, false or 0. */
    public static final Map<String, Object> answers = new HashMap<>();
    /** RxJava work scheduled since setUp (database reads and writes, their results on the main thread) and not yet run. */
    private static final Set<Runnable> rxWork = ConcurrentHashMap.newKeySet();

    public static Application setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        start.Consent.agree(app);
        resetDatabase();
        ReportManager.getInstance().lastRequestTime = 0;
        calls.clear();
        answers.clear();
        rxWork.clear();
        RxJavaPlugins.setScheduleHandler(work -> {
            Runnable tracked = new Runnable() {
                @Override
                public void run() {
                    try {
                        work.run();
                    } finally {
                        rxWork.remove(this);
                    }
                }
            };
            rxWork.add(tracked);
            return tracked;
        });
        answers.put("isEnabled", true);
        answers.put("getUserId", "user-1");
        answers.put("historyCache", new Preference<StringValue>("history", new StringValue(""), null) {
            @Override
            public String readString(String key) {
                return null;
            }
        });
        for (Class<?> type : SERVICES) {
            ServiceRegistry.services.put(type, fake(type));
        }
        return app;
    }

    /** Drops the doubles and the database, so that other tests find neither. */
    public static void tearDown() throws Exception {
        RxJavaPlugins.setScheduleHandler(null);
        for (Class<?> type : SERVICES) {
            ServiceRegistry.services.remove(type);
        }
        resetDatabase();
    }

    static void resetDatabase() throws Exception {
        // the next test gets a new database; the old one stays open for the screens' background work still under way
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static Object fake(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(type.getSimpleName() + "." + method.getName());
            Object answer = answers.get(method.getName());
            if (answer != null) {
                return answer;
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            }
            return r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    /** Runs the main looper until the condition holds (background work posts its results there), for up to 5 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the RxJava work begun so far has run, e.g. a screen's first load of its records. */
    public static void settle() throws InterruptedException {
        waitFor(rxWork::isEmpty);
    }

    /** Lays a list out on a 1080 x 4000 screen, so that its rows have views. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The view of the list's row at the adapter position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Room refuses the main thread: database checks run on another one. */
    public static <T> T off(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    public static List<ChatRecord> saved(String chatId) throws Exception {
        return off(() -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).chatDao().query(chatId, 500));
    }

    public static int count(String chatId) {
        try {
            return saved(chatId).size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
