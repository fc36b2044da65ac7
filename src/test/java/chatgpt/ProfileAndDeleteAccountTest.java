package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.service.AdService;
import app.core.common.entry.Constants;
import app.core.common.resources.databinding.DeleteAccountBinding;
import app.module.base.account.AccountTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndDeleteAccountTest {
    private AccountTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theProfileLogsOutOrOpensTheLogin() throws Exception {
        ProfileActivity signedOut = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        signedOut.getBinding().logoutButton.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted(signedOut));

        support.logIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertFalse(profile.getBinding().nameText.getText().toString().isEmpty());
        profile.getBinding().logoutButton.performClick();
        assertFalse(AdService.getInstance().isLoggedIn());
        assertEquals("", profile.getBinding().nameText.getText().toString());
        assertEquals(1, support.server.accounts.size());
    }

    @Test
    public void deletingTheAccountNeedsTheAgreementAndTheApp() throws Exception {
        support.logIn();
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        DeleteAccountBinding binding = activity.binding;
        binding.submitButton.performClick();
        assertEquals(activity.getString(Constants.msgMustAgree), AccountTestSupport.lastToast());
        binding.agreeToggle.performClick();
        assertTrue(binding.agreeIcon.isSelected());
        // deleting goes through an app whose (hidden) package name is empty, so it is never installed
        binding.submitButton.performClick();
        assertEquals(activity.getString(Constants.msgNotInstalled), AccountTestSupport.lastToast());
        assertTrue(AdService.getInstance().isLoggedIn());
        assertEquals(1, support.server.accounts.size());

        Spanned text = (Spanned) binding.agreementText.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(binding.agreementText);
        assertEquals(WebViewActivity.class.getName(), nextStarted(activity));

        binding.cancelButton.performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }
}
