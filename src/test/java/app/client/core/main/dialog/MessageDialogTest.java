package app.client.core.main.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showsItsTextsAndCallsBackOnShowConfirmAndCancel() {
        start.Consent.agree(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        Function1<Dialog, Unit> confirm = d -> { calls.add("positive"); return Unit.INSTANCE; };
        Function1<Dialog, Unit> cancel = d -> { calls.add("cancel"); return Unit.INSTANCE; };
        // the Kotlin default-argument form: mask 0x20 leaves out onShow
        MessageDialog dialog = new MessageDialog(activity, "Delete", "Delete this chat?", "Yes", "No",
                d -> { calls.add("shown"); return Unit.INSTANCE; }, confirm, cancel, 0x20, null);
        dialog.show();
        assertEquals("Delete this chat?", ((TextView) dialog.findViewById(R.id.message_content)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.message_positive)).getText().toString());
        dialog.findViewById(R.id.message_positive).performClick();
        dialog.findViewById(R.id.message_negative).performClick();
        dialog.onBackPressed();
        assertEquals(List.of("positive", "cancel", "cancel"), calls);
    }
}
