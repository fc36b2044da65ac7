package sdk.core.internal.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.context.core.AppContext;

/** The device checks on this (Robolectric's) device; the names they look up are hidden, so most find nothing. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEnvironmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppContext.init(app);
    }

    @Test
    public void reportsThisDevice() {
        assertFalse(DeviceEnvironment.isLargeScreen());
        assertFalse(DeviceEnvironment.isAdbEnabled());
        assertFalse(DeviceEnvironment.isTimeSkewed());
        assertFalse(DeviceEnvironment.isMonkeyTest());
        assertFalse(DeviceEnvironment.isSimAbsent());
        assertFalse(DeviceEnvironment.isCharging());
        assertFalse(DeviceEnvironment.isInstallNonMarketEnabled());
        assertFalse(DeviceEnvironment.hasTestKeysCertificate());
        assertFalse(DeviceEnvironment.isContextTampered(app));
        assertFalse(DeviceCheckFacade.isSuspicious(app));
        // the camera service it asks for has a hidden name: no service, an error, so "not missing"
        assertFalse(DeviceEnvironment.isCameraMissing(app));
        assertEquals(0, DeviceEnvironment.loadCacheDuration());
        assertEquals("", DeviceEnvironment.getFileContent());
    }

    @Test
    public void missingContextIsSuspiciousButNoMissingCamera() {
        assertTrue(DeviceCheckFacade.isSuspicious(null));
        assertFalse(DeviceEnvironment.isCameraMissing(null));
    }
}
