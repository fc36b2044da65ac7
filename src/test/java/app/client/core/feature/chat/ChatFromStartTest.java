package app.client.core.feature.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import chatgpt.HistoryActivity;
import chatgpt.MainActivity;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import chatgpt.PhoneLoginActivity;
import app.assistant.core.feature.request.ReportManager;
import app.module.base.account.AccountTestSupport;
import com.calnofen.wnwdbotgptcts.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import start.Consent;
import stubs.server.ChatServer;
import stubs.server.SignInServer;
import stubs.server.VipServer;

/** The chat tab from the app's start, with the app's own services and the stand-in servers: no test doubles. */
@RunWith(RobolectricTestRunner.class)
public class ChatFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ChatServer chat;
    private SignInServer signIn;
    private VipServer vip;

    @Before
    public void setUp() throws Exception {
        ChatTestSupport.resetDatabase();
        chat = new ChatServer(app.getString(R.string.chat_server_url));
        chat.start();
        signIn = new SignInServer(app.getString(R.string.signin_server_url));
        signIn.start();
        vip = new VipServer(app);
        vip.start();
        Consent.agree(app);
    }

    @After
    public void tearDown() throws Exception {
        chat.stop();
        signIn.stop();
        vip.stop();
        ChatTestSupport.resetDatabase();
    }

    private static ChatFragment chatTab(MainActivity main) {
        return (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static View collectButton(ChatFragment tab, int index) {
        return ChatTestSupport.row(tab.binding.recyclerView, index + ChatFragment.Companion.getAdapter(tab).getHeaderLayoutCount())
                .findViewById(R.id.collect_button);
    }

    @Test
    public void aQuestionNeedsALoginThenIsAnsweredKeptCollectedAndShownAgainAfterARestart() throws Exception {
        ChatFragment tab = chatTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        tab.binding.inputEdit.setText("what is a comet");
        tab.binding.sendLayout.performClick();
        // logged out: the login screen opens, and logging in there reaches the sign-in stand-in
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(chat.requests.isEmpty());
        AccountTestSupport.logIn(Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get(), signIn);

        tab.binding.inputEdit.setText("what is a comet");
        tab.binding.sendLayout.performClick();
        ChatTestSupport.waitFor(() -> ChatFragment.Companion.getAdapter(tab).getData().size() == 2);
        String answer = ChatFragment.Companion.getAdapter(tab).getData().get(1).content;
        assertTrue(answer, answer.startsWith("About"));
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 2);

        // collecting the answer lists it, under its question, on the history screen
        collectButton(tab, 1).performClick();
        RecyclerView history = Robolectric.buildActivity(HistoryActivity.class).setup().get().getBinding().list;
        ChatTestSupport.waitFor(() -> history.getAdapter().getItemCount() == 1);
        View card = ChatTestSupport.row(history, 0);
        assertEquals("what is a comet", ((TextView) card.findViewById(R.id.card_question)).getText().toString());
        assertEquals(answer, ((TextView) card.findViewById(R.id.card_content)).getText().toString());

        // on a new start of the main screen the kept conversation comes back above the next question when pulled up
        // (the tab's chat id is a hidden, empty key, so it does not load before a question)
        ChatFragment again = chatTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        ReportManager.getInstance().lastRequestTime = 0; // the client refuses a question within 10 s of the last
        again.binding.inputEdit.setText("and a planet");
        again.binding.sendLayout.performClick();
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 4);
        again.onUpFetch();
        ChatTestSupport.waitFor(() -> ChatFragment.Companion.getAdapter(again).getData().size() == 4);
        List<ChatRecord> older = ChatFragment.Companion.getAdapter(again).getData().subList(0, 2);
        assertEquals(Set.of("what is a comet", answer), older.stream().map(r -> r.content).collect(Collectors.toSet()));
    }
}
