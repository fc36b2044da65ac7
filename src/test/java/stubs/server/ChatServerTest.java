package stubs.server;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.calnofen.wnwdbotgptcts.R;

@RunWith(RobolectricTestRunner.class)
public class ChatServerTest {
    private String url;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        url = RuntimeEnvironment.getApplication().getString(R.string.chat_server_url);
        server = new ChatServer(url);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject post(String body, int expectedCode) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(expectedCode, connection.getResponseCode());
        try (InputStream in = expectedCode == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void answersFromTheQuestionAndItsContext() throws Exception {
        JSONObject reply = post("{\"messages\":[{\"text\":\"hi\"},{\"text\":\"hello\"},{\"text\":\"why is the sky blue\"}]}", 200);
        assertEquals("About \"why is the sky blue\": 5 words, the longest is \"blue\"; I looked at 2 earlier messages.",
                reply.getString("answer"));
        assertEquals(1, server.requests.size());
    }

    @Test
    public void refusesAMalformedRequest() throws Exception {
        JSONObject reply = post("{\"question\":\"no messages\"}", 400);
        assertEquals(400, reply.getInt("code"));
    }
}
