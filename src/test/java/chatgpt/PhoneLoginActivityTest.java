package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.service.AdService;
import app.core.base.main.R;
import app.core.base.main.databinding.LoginBinding;
import app.core.common.entry.ExtraActivityLauncher;
import app.module.base.account.AccountTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private AccountTestSupport support;
    private PhoneLoginActivity activity;
    private LoginBinding binding;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        binding = activity.binding;
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private void assertToast(int text) {
        assertEquals(activity.getString(text), AccountTestSupport.lastToast());
    }

    /** Asks the stand-in for a code; the number in the field is the one the code would send. */
    private String requestCode() throws Exception {
        binding.phoneInput.setText("13800138000");
        activity.requestSmsCode("13800138000");
        AccountTestSupport.waitFor(() -> !support.server.codes.isEmpty() && binding.submitButton.isEnabled());
        return support.server.codes.values().iterator().next();
    }

    @Test
    public void logsInWithTheCodeTheSignInServiceSent() throws Exception {
        binding.agreeButton.performClick();
        String code = requestCode();
        binding.codeInput.setText(code);
        binding.submitButton.performClick();
        AccountTestSupport.waitFor(activity::isFinishing);
        assertToast(R.string.ID_LOGIN_SUCCESS);
        assertTrue(AdService.getInstance().isLoggedIn());
        assertEquals(1, support.vipRefreshes.get());

        ExtraActivityLauncher.launch(activity, "");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        JSONObject account = support.server.accounts.values().iterator().next();
        assertEquals(account.getString("nickname"), profile.getBinding().nameText.getText().toString());
        assertEquals(account.getString("userId"), profile.getBinding().subtitleText.getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedAndCleared() throws Exception {
        binding.agreeButton.performClick();
        String code = requestCode();
        binding.codeInput.setText(code + "9");
        binding.submitButton.performClick();
        AccountTestSupport.waitFor(() -> binding.codeInput.length() == 0);
        assertToast(R.string.ID_INVALID_CODE);
        assertFalse(AdService.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutTheAgreementOrWithABadNumber() {
        binding.phoneInput.setText("13800138000");
        binding.sendCodeButton.performClick();
        assertToast(R.string.ID_AGREE_FIRST);
        binding.submitButton.performClick();
        assertToast(R.string.ID_AGREE_FIRST);

        binding.agreeButton.performClick();
        assertTrue(binding.agreeIcon.isSelected());
        binding.phoneInput.setText("1380013");
        binding.sendCodeButton.performClick();
        assertToast(R.string.ID_INVALID_PHONE);
        // the first-digit check compares with a hidden (empty) string, so an 11-digit number is refused too
        binding.phoneInput.setText("13800138000");
        binding.sendCodeButton.performClick();
        assertToast(R.string.ID_INVALID_PHONE);
        assertTrue(support.server.codes.isEmpty());

        // one-tap login needs an app whose name is hidden, so it is never there
        binding.loginButton.performClick();
        assertToast(R.string.ID_APP_NOT_INSTALLED);

        Spanned text = (Spanned) binding.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(binding.agreementText);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
