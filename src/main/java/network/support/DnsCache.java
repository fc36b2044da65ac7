package network.support;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last addresses each host name resolved to, for when the name no longer resolves. */
public final class DnsCache {
    public static final Map<String, List<InetAddress>> addresses = new ConcurrentHashMap<>();

    /** Keeps {@code ips} under {@code host} (and under {@code alias}) and returns them. */
    public static List<InetAddress> save(String host, String alias, List<InetAddress> ips) {
        if (ips != null && !ips.isEmpty()) {
            addresses.put(host, ips);
            addresses.put(alias, ips);
        }
        return ips;
    }

    public static List<InetAddress> get(String host) {
        return addresses.get(host);
    }
}
