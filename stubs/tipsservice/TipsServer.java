package tipsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standins.LocalRoute;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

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
		LocalRoute.install(Collections.singletonList(HOST), running.port());
		return running;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Makes the next requests fail (true) or be served again (false). */
	public void setDown(boolean down) {
		this.down = down;
	}

	/** Holds the answers back (true) until released (false). */
	public void setHeld(boolean held) {
		synchronized (gate) {
			this.held = held;
			gate.notifyAll();
		}
	}

	private volatile boolean down;
	private boolean held;
	private final Object gate = new Object();

	private void handle(HttpExchange exchange) throws IOException {
		try {
			synchronized (gate) {
				while (held) {
					gate.wait();
				}
			}
			if (down) {
				LocalRoute.answerJson(exchange, 503, "{}");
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
			LocalRoute.answerJson(exchange, 200, new JSONObject().put("tips", latest).toString());
		} catch (Exception e) {
			LocalRoute.answerJson(exchange, 400, "{}");
		}
	}
}
