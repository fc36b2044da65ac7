package chatgpt;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.context.core.AppContext;
import service.binder.core.BinderHolder;

/** The binder that BinderService and BinderProvider hand out. */
@RunWith(RobolectricTestRunner.class)
public class BinderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppContext.init(app);
        start.Consent.agree(app);
    }

    @Test
    public void theServiceHandsOutTheBinder() {
        BinderService service = Robolectric.buildService(BinderService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, BinderService.class));
        assertTrue(binder.pingBinder());
        assertTrue(binder.queryLocalInterface(BinderHolder.DESCRIPTOR) instanceof BinderHolder);
    }

    @Test
    public void theProviderAnswersOnlyItsMethod() {
        // the manifest's provider, reached by its authority
        Uri uri = Uri.parse("content://" + BinderProvider.authority(app));
        Bundle answer = app.getContentResolver().call(uri, BinderProvider.METHOD_NAME, null, null);
        IBinder binder = answer.getBinder(BinderProvider.BINDER_KEY);
        assertSame(binder, binder.queryLocalInterface(BinderHolder.DESCRIPTOR));

        assertNull(app.getContentResolver().call(uri, BinderProvider.METHOD_NAME + "other", null, null));
    }
}
