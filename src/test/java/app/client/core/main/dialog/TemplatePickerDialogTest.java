package app.client.core.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.base.chat.model.ChatRoom;
import app.core.base.chat.model.RoomCondition;
import platform.context.core.AppContext;

@RunWith(RobolectricTestRunner.class)
public class TemplatePickerDialogTest {

    private static RoomCondition condition(String label) {
        RoomCondition condition = new RoomCondition();
        condition.condition = label;
        condition.hint = "";
        return condition;
    }

    @Test
    public void fillsTheTemplateAndRefusesANumberOutOfRange() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ChatRoom room = new ChatRoom();
        room.questionFormat = "Write about %s in %s words";
        room.maxLength = 500;
        room.conditions = new ArrayList<>();
        room.conditions.add(condition("topic"));
        room.conditions.add(condition(""));
        List<String> asked = new ArrayList<>();
        start.Consent.agree(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TemplatePickerDialog dialog = new TemplatePickerDialog(activity, room, text -> {
            asked.add(text);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.findViewById(R.id.template_input_list);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value)).setText("cats");
        EditText count = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_value);
        count.setText("900");
        dialog.findViewById(R.id.template_confirm_button).performClick();
        assertTrue(asked.isEmpty());
        count.setText("300");
        dialog.findViewById(R.id.template_confirm_button).performClick();
        assertEquals("Write about cats in 300 words", asked.get(0));
    }
}
