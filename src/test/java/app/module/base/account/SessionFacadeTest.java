package app.module.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.core.service.AdService;
import chatgpt.DeleteAccountActivity;
import chatgpt.PhoneLoginActivity;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SessionFacadeTest {
    private AccountTestSupport support;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private Unit call(String name) {
        calls.add(name);
        return Unit.INSTANCE;
    }

    @Test
    public void theLoginGateOpensTheLoginAndTheUserIdsComeFromTheAccount() throws Exception {
        AdService account = AdService.getInstance();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(account.isLoggedIn());
        assertFalse(account.hasPermission());
        assertNull(account.userId());
        assertNull(account.getPath(chat, "{}"));
        account.login(chat, "");
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

        JSONObject user = support.logIn();
        assertTrue(account.isLoggedIn());
        assertTrue(account.hasPermission());
        assertEquals(user.getString("userId"), account.userId());
        assertEquals(user.getString("userId"), account.getVersion());
        assertEquals(user.getString("nickname"), account.getNickname());
        assertTrue(account.getPath(chat, "{}").matches("[0-9a-f]{64}"));
    }

    @Test
    public void theSessionIsCheckedRefreshedAndDeletedOnTheService() throws Exception {
        AdService account = AdService.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        account.preload(activity, () -> call("verified"), () -> call("not signed in"));
        AccountTestSupport.waitFor(() -> calls.size() == 1);
        assertEquals("not signed in", calls.get(0));

        JSONObject user = support.logIn();
        String token = user.getString("token");
        account.loadAd(activity, () -> call("refreshed"), () -> call("refresh failed"));
        AccountTestSupport.waitFor(() -> calls.size() == 2);
        assertEquals("refreshed", calls.get(1));
        assertNotEquals(token, user.getString("token"));
        account.verifySession(activity, () -> call("verified"), () -> call("not signed in"));
        AccountTestSupport.waitFor(() -> calls.size() == 3);
        assertEquals("verified", calls.get(2));

        // the main screen registers the deletion page; from it, leaving the account deletes it
        account.register(DeleteAccountActivity.class);
        DeleteAccountActivity page = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        account.showBanner(page, () -> call("deleted"), message -> call(message));
        AccountTestSupport.waitFor(() -> calls.size() == 4);
        assertEquals("deleted", calls.get(3));
        assertTrue(support.server.accounts.isEmpty());
        assertFalse(account.isLoggedIn());
    }
}
