package rewardsservice;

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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.google.gson.Gson;

/**
 * Stand-in for the rewards service (host rewards-service.example) and its picture hosts
 * (images.cdn.example, images-ext.cdn.example), which cannot be had here. A small HTTP server on
 * 127.0.0.1: GET /random_reward?offline=... answers one reward id, picked at random from the ids
 * kept in rewards.json, as plain text; GET .../rewards/big/[ext/]ID_big_S.jpg answers the picture
 * kept as clothes/ID.png. start() routes the JVM's requests for these hosts only to it through the
 * default ProxySelector; other hosts go on as before.
 */
public class RewardsServer {

	public static final List<String> HOSTS = Arrays.asList("rewards-service.example", "images.cdn.example",
			"images-ext.cdn.example");
	static final File SEED = new File("stubs/rewardsservice");

	private static RewardsServer running;

	private final HttpServer server;
	private final File store;
	private final Random random = new Random();
	private volatile boolean down;

	private RewardsServer(File store) throws IOException {
		this.store = store;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/random_reward", this::reward);
		server.createContext("/rewards/big/", this::picture);
		server.start();
	}

	/** Starts the service on a fresh copy of the stored rewards (once per class loader) and routes HOSTS to it. */
	public static synchronized RewardsServer start() throws IOException {
		if (running == null) {
			File store = new File("target/rewards-service");
			new File(store, "clothes").mkdirs();
			Files.copy(new File(SEED, "rewards.json").toPath(), new File(store, "rewards.json").toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			for (File picture : new File(SEED, "clothes").listFiles()) {
				Files.copy(picture.toPath(), new File(store, "clothes/" + picture.getName()).toPath(),
						java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
			running = new RewardsServer(store);
		}
		running.down = false;
		ProxySelector.setDefault(new Route(running.server.getAddress().getPort(), ProxySelector.getDefault()));
		return running;
	}

	/** The reward ids the service gives. */
	public List<String> rewardIds() throws IOException {
		String[] list = new Gson().fromJson(new String(Files.readAllBytes(new File(store, "rewards.json").toPath()),
				StandardCharsets.UTF_8), String[].class);
		return Arrays.asList(list);
	}

	/** Makes the next requests fail (true) or be served again (false). */
	public void setDown(boolean down) {
		this.down = down;
	}

	private void reward(HttpExchange exchange) throws IOException {
		if (down) {
			answer(exchange, 503, "text/plain", new byte[0]);
			return;
		}
		List<String> ids = rewardIds();
		answer(exchange, 200, "text/plain; charset=utf-8",
				(ids.get(random.nextInt(ids.size())) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private void picture(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		File picture = new File(store, "clothes/" + name.split("_big_")[0] + ".png");
		if (down || !name.contains("_big_") || !picture.isFile()) {
			answer(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		answer(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Sends HOSTS to the stand-in and every other address where the previous selector did. */
	static class Route extends ProxySelector {
		final Proxy proxy;
		final ProxySelector next;

		Route(int port, ProxySelector previous) {
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
			next = previous instanceof Route ? ((Route) previous).next : previous;
		}

		@Override
		public List<Proxy> select(URI uri) {
			if (HOSTS.contains(uri.getHost())) {
				return Collections.singletonList(proxy);
			}
			return next != null ? next.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
		}

		@Override
		public void connectFailed(URI uri, SocketAddress address, IOException e) {
			if (next != null && !HOSTS.contains(uri.getHost())) {
				next.connectFailed(uri, address, e);
			}
		}
	}
}
