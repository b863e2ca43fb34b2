package tipsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the shared tips service (host tips-service.example), which cannot be had here. A
 * small HTTP server on 127.0.0.1 that serves the tips kept in a JSON file: GET
 * /shared_tips?since=N answers {"tips":[...]} with the tips stamped after N. start() also routes
 * the JVM's requests for that host to it through the default ProxySelector; other hosts go on as
 * before.
 */
public class TipsServer {

	public static final String HOST = "tips-service.example";
	static final File SEED = new File("stubs/tipsservice/tips.json");

	private static TipsServer running;

	private final HttpServer server;
	private final File store;

	private TipsServer(File store) throws IOException {
		this.store = store;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/shared_tips", this::handle);
		server.start();
	}

	/** Starts the service on a fresh copy of the seed tips (once per class loader) and routes HOST to it. */
	public static synchronized TipsServer start() throws IOException {
		if (running == null) {
			File store = new File("target/tips-service/tips.json");
			store.getParentFile().mkdirs();
			Files.copy(SEED.toPath(), store.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			running = new TipsServer(store);
		}
		ProxySelector.setDefault(new Route(running.port(), ProxySelector.getDefault()));
		return running;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Makes the next requests fail (true) or be served again (false). */
	public void setDown(boolean down) {
		this.down = down;
	}

	/** Makes the next answers wait this long. */
	public void setDelay(long millis) {
		this.delay = millis;
	}

	private volatile boolean down;
	private volatile long delay;

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			Thread.sleep(delay);
			if (down) {
				answer(exchange, 503, "{}");
				return;
			}
			JSONArray tips = new JSONArray(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
			long since = 0;
			String query = exchange.getRequestURI().getQuery();
			if (query != null && query.startsWith("since=")) {
				since = Long.parseLong(query.substring(6));
			}
			JSONArray latest = new JSONArray();
			for (int i = 0; i < tips.length(); i++) {
				if (tips.getJSONObject(i).getLong("stamp") > since) {
					latest.put(tips.getJSONObject(i));
				}
			}
			answer(exchange, 200, new JSONObject().put("tips", latest).toString());
		} catch (Exception e) {
			answer(exchange, 400, "{}");
		}
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Sends HOST to the stand-in and every other address where the previous selector did. */
	static class Route extends ProxySelector {
		final Proxy proxy;
		final ProxySelector next;

		Route(int port, ProxySelector previous) {
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
			next = previous instanceof Route ? ((Route) previous).next : previous;
		}

		@Override
		public List<Proxy> select(URI uri) {
			if (HOST.equals(uri.getHost())) {
				return Collections.singletonList(proxy);
			}
			return next != null ? next.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
		}

		@Override
		public void connectFailed(URI uri, SocketAddress address, IOException e) {
			if (next != null && !HOST.equals(uri.getHost())) {
				next.connectFailed(uri, address, e);
			}
		}
	}
}
