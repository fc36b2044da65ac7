package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.calnofen.wnwdbotgptcts.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.client.core.feature.chat.ChatTestSupport;
import app.core.base.chat.model.IntHolder;
import mdpq.immmm.immmm.wwwpppq.chat.ChatRecord;
import trade.chatgpt.matrix.main.datebase.AppDatabase;

/** Clearing the stored chats from the clear-data screen and from the clear dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {
    private final List<Integer> posted = new ArrayList<>();
    private AppDatabase db;

    @Subscribe
    public void onEvent(IntHolder holder) {
        posted.add(holder.value);
    }

    @Before
    public void setUp() throws Exception {
        db = AppDatabase.getInstance(ChatTestSupport.setUp());
        EventBus.getDefault().register(this);
        ChatTestSupport.off(() -> db.chatDao().insert(new ChatRecord("", "user-1", 0, 1, "a stored question", 1)));
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        ChatTestSupport.tearDown();
    }

    @Test
    public void theClearScreenAsksThenClearsTheChatsAndTellsTheChatTab() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        assertTrue(cached.createNewFile());
        ClearCacheActivity activity = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        activity.binding.clearButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.clear_confirm).performClick();
        assertFalse(confirm.isShowing());
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 0);
        assertEquals(0, ChatTestSupport.count(""));
        assertEquals(List.of(1), posted);
        assertFalse(cached.exists());
        assertTrue(ChatTestSupport.calls.contains("AdService.loadAd"));
    }

    @Test
    public void cancellingClearsNothing() throws Exception {
        ClearCacheActivity activity = Robolectric.buildActivity(ClearCacheActivity.class).setup().get();
        activity.binding.clearButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_cancel).performClick();
        assertEquals(1, ChatTestSupport.count(""));
        assertTrue(posted.isEmpty());
    }

    @Test
    public void theClearDialogClearsTheChats() throws Exception {
        ClearCacheDialog dialog = new ClearCacheDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        dialog.show();
        View confirm = dialog.findViewById(R.id.clear_confirm);
        confirm.performClick();
        ChatTestSupport.waitFor(() -> ChatTestSupport.count("") == 0);
        assertEquals(0, ChatTestSupport.count(""));
        assertEquals(List.of(1), posted);
        assertFalse(dialog.isShowing());
    }
}
