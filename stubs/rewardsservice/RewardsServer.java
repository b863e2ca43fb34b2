package rewardsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standins.LocalRoute;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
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
		LocalRoute.install(HOSTS, running.server.getAddress().getPort());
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
			LocalRoute.answer(exchange, 503, "text/plain", new byte[0]);
			return;
		}
		List<String> ids = rewardIds();
		LocalRoute.answer(exchange, 200, "text/plain; charset=utf-8",
				(ids.get(random.nextInt(ids.size())) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private void picture(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		File picture = new File(store, "clothes/" + name.split("_big_")[0] + ".png");
		if (down || !name.contains("_big_") || !picture.isFile()) {
			LocalRoute.answer(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		LocalRoute.answer(exchange, 200, "image/png", Files.readAllBytes(picture.toPath()));
	}
}
