package app.client.core.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnofen.wnwdbotgptcts.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.base.chat.model.ChatRoom;
import app.core.base.chat.model.QuestionItem;
import app.core.base.chat.model.RoomCondition;
import platform.context.core.AppContext;

@RunWith(RobolectricTestRunner.class)
public class TemplatePickerDialogTest {
    private final List<String> asked = new ArrayList<>();
    private TemplatePickerDialog dialog;

    private static RoomCondition condition(String label) {
        RoomCondition condition = new RoomCondition();
        condition.condition = label;
        condition.hint = "";
        return condition;
    }

    private static ChatRoom room(String format, String... labels) {
        ChatRoom room = new ChatRoom();
        room.questionFormat = format;
        room.maxLength = 500;
        room.conditions = new ArrayList<>();
        for (String label : labels) {
            room.conditions.add(condition(label));
        }
        return room;
    }

    private RecyclerView show(ChatRoom room) {
        AppContext.init(RuntimeEnvironment.getApplication());
        start.Consent.agree(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new TemplatePickerDialog(activity, room, text -> {
            asked.add(text);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog.findViewById(R.id.template_input_list);
    }

    private static EditText input(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_value);
    }

    @Test
    public void fillsTheTemplateAndRefusesANumberOutOfRange() {
        RecyclerView list = show(room("Write about %s in %s words", "topic", ""));
        input(list, 0).setText("cats");
        EditText count = input(list, 1);
        count.setText("900");
        dialog.findViewById(R.id.template_confirm_button).performClick();
        assertTrue(asked.isEmpty());
        count.setText("300");
        dialog.findViewById(R.id.template_confirm_button).performClick();
        assertEquals("Write about cats in 300 words", asked.get(0));
    }

    @Test
    public void aTemplateWithMoreFieldsThanTheScreenHoldsIsFilledWhole() {
        String[] labels = new String[30];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "field " + i;
        }
        RecyclerView list = show(room("%s".repeat(labels.length), labels));
        for (int i = 0; i < labels.length; i++) {
            input(list, i).setText(String.valueOf(i % 10));
        }
        dialog.findViewById(R.id.template_confirm_button).performClick();
        assertEquals("012345678901234567890123456789", asked.get(0));
    }

    @Test
    public void aRoomOrQuestionReadWithoutItsTextsCanBeKeptInASet() {
        Gson gson = new Gson();
        HashSet<Object> kept = new HashSet<>();
        kept.add(gson.fromJson("{\"roomId\":1,\"conditions\":[{}],\"roomDefaultQa\":[]}", ChatRoom.class));
        kept.add(gson.fromJson("{\"title\":\"Tea\"}", QuestionItem.class));
        assertEquals(2, kept.size());
    }
}
