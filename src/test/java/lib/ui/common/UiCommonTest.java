package lib.ui.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** The shared interpolators' curve and DelegatingLog handing each level to the plugged-in logger. */
public class UiCommonTest {

    @After
    public void unplug() {
        DelegatingLog.logger = null;
    }

    @Test
    public void easeOutQuintStartsAtZeroEndsAtOneAndRisesEarly() {
        assertEquals(0f, Interpolators.easeOutQuintInterpolator.getInterpolation(0f), 1e-6);
        assertEquals(0.96875f, Interpolators.easeOutQuintInterpolator.getInterpolation(0.5f), 1e-6);
        assertEquals(1f, Interpolators.easeOutQuintInterpolator.getInterpolation(1f), 1e-6);
    }

    @Test
    public void eachLevelReachesItsLoggerMethodAndNothingFailsWithoutOne() {
        DelegatingLog.debug("t", "dropped");
        List<String> calls = new ArrayList<>();
        DelegatingLog.logger = (DelegatingLog.Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DelegatingLog.Logger.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[0]);
                    return null;
                });
        DelegatingLog.debug("d", "m");
        DelegatingLog.warn("w", "m");
        DelegatingLog.error("e", "m");
        DelegatingLog.errorWithStack("x", new RuntimeException(), "m");
        assertEquals(List.of("d:d", "w:w", "e:e", "printErrStackTrace:x"), calls);
    }
}
