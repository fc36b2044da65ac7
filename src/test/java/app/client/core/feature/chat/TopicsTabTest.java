package app.client.core.feature.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnofen.wnwdbotgptcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.common.core.service.DataRepository;
import app.core.base.chat.model.ChatRoom;
import app.init.core.ServiceRegistry;
import chatgpt.ItemDetailActivity;
import support.data.repository.ConfigRepository;

/** The topics tab: groups of rooms from the remote-config setting; a room opens its own chat. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTabTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = ChatTestSupport.setUp();
        ServiceRegistry.services.put(DataRepository.class, ConfigRepository.INSTANCE);
        app.getSharedPreferences(ConfigRepository.FILE, Context.MODE_PRIVATE).edit().putString("topics",
                "[{\"topicId\":1,\"topicName\":\"Writing\",\"children\":[{\"roomId\":2003,\"roomName\":\"Poems\"},"
                        + "{\"roomId\":2099,\"roomName\":\"Letters\"}]},{\"topicId\":2,\"topicName\":\"Work\",\"children\":[]}]").commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ChatTestSupport.tearDown();
    }

    private RecyclerView show() throws Exception {
        TopicsFragment fragment = new TopicsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.binding.accountList;
        ChatTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        ChatTestSupport.layOut(list);
        return list;
    }

    @Test
    public void showsTheTopicsAndOpensARoom() throws Exception {
        RecyclerView list = show();
        assertEquals(2, list.getAdapter().getItemCount());
        View group = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Writing", ((TextView) group.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rooms = group.findViewById(R.id.rv_items);
        assertEquals(2, rooms.getAdapter().getItemCount());
        View room = rooms.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Poems", ((TextView) room.findViewById(R.id.icon_item_hint)).getText().toString());

        room.performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2003user-1", opened.getStringExtra("sessionId"));
        assertEquals("Poems", ((ChatRoom) opened.getSerializableExtra("room")).getRoomName());
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, opened).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof ChatFragment);
    }

    @Test
    public void showsTheTopicsOnceWhenItsViewIsMadeAgain() throws Exception {
        TopicsFragment fragment = new TopicsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView list = fragment.binding.accountList;
        ChatTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void showsNothingWhenTheSettingIsEmpty() throws Exception {
        activity.getSharedPreferences(ConfigRepository.FILE, Context.MODE_PRIVATE).edit().clear().commit();
        TopicsFragment fragment = new TopicsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ChatTestSupport.waitFor(() -> false);
        assertEquals(0, fragment.binding.accountList.getAdapter().getItemCount());
    }
}
