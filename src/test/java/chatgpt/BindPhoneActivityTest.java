package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.core.ui.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.main.ui.databinding.BindPhoneBinding;
import app.module.base.account.AccountTestSupport;
import app.module.base.storage.prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /** Opens the screen, agrees and asks for a code for the number (the send button's first-digit check never passes). */
    private BindPhoneActivity requestCode() throws Exception {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        activity.binding.llAgree.performClick();
        activity.binding.etPhone.setText("13900139000");
        activity.requestSmsCode("13900139000");
        return activity;
    }

    @Test
    public void bindsTheNumberToTheAccountWithTheCodeSentToIt() throws Exception {
        JSONObject account = support.logIn();
        BindPhoneActivity activity = requestCode();
        BindPhoneBinding binding = activity.binding;
        AccountTestSupport.waitFor(() -> binding.tvSubmit.isEnabled());
        binding.etCode.setText(support.server.codes.get("13900139000"));
        binding.tvSubmit.performClick();
        AccountTestSupport.waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.review_success), AccountTestSupport.lastToast());
        assertEquals("13900139000", account.getString("phone"));
        // the number kept on the device: first three and last four digits around a hidden middle part
        assertEquals("1399000", PrefsHelper.getString(PrefsHelper.PREF_NAME, activity, PrefsHelper.KEY_PHONE, null));
        assertEquals(2, support.vipRefreshes.get());
    }

    @Test
    public void aWrongCodeOrNoAccountIsRefused() throws Exception {
        BindPhoneActivity signedOut = requestCode();
        AccountTestSupport.waitFor(() -> !signedOut.sending);
        assertEquals(signedOut.getString(R.string.sms_send_failed), AccountTestSupport.lastToast());
        assertFalse(signedOut.binding.tvSubmit.isEnabled());

        JSONObject account = support.logIn();
        BindPhoneActivity activity = requestCode();
        AccountTestSupport.waitFor(() -> activity.binding.tvSubmit.isEnabled());
        activity.binding.etCode.setText(support.server.codes.get("13900139000") + "9");
        activity.binding.tvSubmit.performClick();
        AccountTestSupport.waitFor(() -> activity.binding.etCode.length() == 0);
        assertEquals(activity.getString(R.string.input_error), AccountTestSupport.lastToast());
        assertFalse(account.getString("phone").equals("13900139000"));
        assertFalse(activity.isFinishing());
        assertTrue(activity.binding.ivAgree.isSelected());
    }
}
