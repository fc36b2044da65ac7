package sdk.network;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * The record of one network call: its status, final and first address, outcome and timing, and per exchange
 * (batch) the connection used and the traffic sampled.
 */
public class CallRecord {
    public int statusCode;
    public HttpUrl url;
    public HttpUrl rawUrl;
    public boolean canceled;
    public IOException exception;
    public long duration;
    public String state;
    public final List<Batch> batches = new ArrayList<>();

    public static class Batch {
        public byte type;
        public long bytes;
        public final List<Connection> connections = new ArrayList<>();
        public final List<Sample> samples = new ArrayList<>();
    }

    public static class Connection {
        public long sent;
        public long received;
        public InetSocketAddress address;
    }

    public static class Sample {
        public long bytesOut;
        public long bytesIn;
        public long requests;
        public long time;
        public long errors;
        public long retries;
    }
}
