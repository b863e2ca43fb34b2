package standins;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Shared by the server stand-ins: sends a stand-in's hosts to it on this machine and every other
 * address where the previous selector did, so that the code's own addresses stay as written.
 */
public class LocalRoute extends ProxySelector {

	final Collection<String> hosts;
	final Proxy proxy;
	final ProxySelector next;

	/** Routes the hosts to the port; a route that a restarted stand-in had for them is replaced. */
	public static void install(Collection<String> hosts, int port) {
		ProxySelector.setDefault(new LocalRoute(hosts, port, ProxySelector.getDefault()));
	}

	LocalRoute(Collection<String> hosts, int port, ProxySelector previous) {
		this.hosts = hosts;
		proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
		next = previous instanceof LocalRoute && ((LocalRoute) previous).hosts.equals(hosts)
				? ((LocalRoute) previous).next : previous;
	}

	@Override
	public List<Proxy> select(URI uri) {
		if (hosts.contains(uri.getHost())) {
			return Collections.singletonList(proxy);
		}
		return next != null ? next.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
	}

	@Override
	public void connectFailed(URI uri, SocketAddress address, IOException e) {
		if (next != null && !hosts.contains(uri.getHost())) {
			next.connectFailed(uri, address, e);
		}
	}

	/** Answers a request with a body of the given type; an empty body is sent as none. */
	public static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void answerJson(HttpExchange exchange, int status, String json) throws IOException {
		answer(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}
}
