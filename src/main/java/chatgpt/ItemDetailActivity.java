package chatgpt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.client.core.feature.chat.ChatFragment;
import app.core.base.chat.model.ChatRoom;
import app.core.base.chat.model.QuestionItem;

/** Hosts the chat screen for one room (mode 1) or one question (mode 2). */
public final class ItemDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    public static final Companion navigator = Companion;

    public static void start(Context context, QuestionItem item) {
        Companion.start(context, item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ChatFragment fragment = ChatFragment.newInstance(intent.getIntExtra("mode", 1), intent.getStringExtra("sessionId"),
                    (ChatRoom) intent.getSerializableExtra("room"), (QuestionItem) intent.getSerializableExtra("question"));
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    public static final class Companion {
        public void openPage(Context context, String sessionId, ChatRoom room) {
            context.startActivity(new Intent(context, ItemDetailActivity.class)
                    .putExtra("mode", 1).putExtra("sessionId", sessionId).putExtra("room", room));
        }

        public void start(Context context, QuestionItem item) {
            context.startActivity(new Intent(context, ItemDetailActivity.class)
                    .putExtra("mode", 2).putExtra("sessionId", item.getChatRoomId()).putExtra("question", item));
        }
    }
}
