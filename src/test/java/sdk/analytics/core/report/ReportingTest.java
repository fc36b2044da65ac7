package sdk.analytics.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnofen.wnwdbotgptcts.constituencyAgonyo14.EvadeEvacuatec2Activity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import kotlin.jvm.internal.Ref;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.main.core.ui.web.BoolCallback;
import app.main.core.ui.web.ReportClickAction;
import app.transport.RequestExecutor;
import app.transport.core.Provider;
import app.transport.parser.ResponseParser;
import engine.runtime.ReportService;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import platform.context.core.AppContext;
import sdk.stats.core.BaseDeviceInfo;
import stubs.server.CollectorServer;

/** Analytics records reach the collector stand-in (at the port of R.string.report_collector_url). */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {
    private CollectorServer collector;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        collector = new CollectorServer(app);
        collector.start();
        start.Consent.agree(app);
    }

    @After
    public void tearDown() {
        collector.stop();
    }

    private JSONObject awaitRecord(Predicate<JSONObject> wanted) throws Exception {
        for (int i = 0; i < 500; i++) {
            List<String> records = collector.getRecords();
            for (String record : records) {
                JSONObject json = new JSONObject(record);
                if (wanted.test(json)) {
                    return json;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        throw new AssertionError("not received; collector holds " + collector.getRecords());
    }

    private static Predicate<JSONObject> code(int code) {
        return json -> json.optInt("code") == code;
    }

    @Test
    public void screenEventsReachTheCollector() throws Exception {
        ReportClickAction.INSTANCE.invoke();
        Ref.LongRef start = new Ref.LongRef();
        start.element = System.currentTimeMillis() - 1500;
        new BoolCallback(start).invoke(true);
        JSONObject click = awaitRecord(json -> json.optJSONObject("data").optString("type").equals("ClickEvent"));
        assertEquals("event", click.getString("reporter"));
        assertEquals(67240053, click.getInt("code"));
        JSONObject duration = awaitRecord(json -> json.optJSONObject("data").optString("type").equals("DurationEvent"));
        assertEquals("true", duration.getJSONObject("data").getString("result"));
        assertTrue(duration.getJSONObject("data").getLong("duration") >= 1500);
    }

    /** After ReportInitializer.init (the app's Bootstrap.init on consent): each network call's record and the screens' counts go to the collector. */
    @Test
    public void initializedSdkReportsCallsAndScreenCounts() throws Exception {
        ReportInitializer.initialized = false; // once per process on a device; Robolectric makes an application per test
        ActivityTracker.registered = false;
        ReportService.getInstance().started = false; // its counters start over with this test's application
        CounterStore.started = false;
        CounterStore.counters.clear();
        ReportInitializer.init(app, BaseDeviceInfo.class);
        Provider provider = new Provider() {
            public HttpUrl getResource() { return null; }
            public String getAlias() { return null; }
            public void writeTo(Request.Builder builder) { }
        };
        RequestExecutor<String> executor = new RequestExecutor<>(app, provider, new ResponseParser<String>() {
            public String convert(String body) { return body; }
        });
        String url = app.getString(com.calnofen.wnwdbotgptcts.R.string.report_collector_url);
        try (Response response = executor.client.newCall(new Request.Builder().url(url + "?probe=1").build()).execute()) {
            assertEquals(200, response.code());
        }
        JSONObject session = awaitRecord(code(84017781));
        assertEquals("", session.getString("reporter"));

        Robolectric.buildActivity(EvadeEvacuatec2Activity.class).setup().pause();
        for (int i = 0; i < 50 && collector.getRecords().stream().noneMatch(r -> r.contains("67297397")); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, awaitRecord(code(67297397)).getJSONObject("data").getInt(""));
    }
}
