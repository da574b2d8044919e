// Stand-in for the provider catalogue server behind services/AppPortalsService, which can't be had:
// a small HTTP server on this machine that answers GET /api/v1/providers/list and
// GET /api/v1/providers/portals/?provider=<id> from its own data file (catalogue.json beside this file).
// Start for runs: mvn -q compile exec:java -Dexec.mainClass=catalogue.CatalogueServer [-Dexec.args="<port> <data file>"]
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogueServer {

	public static final String DATA_FILE = "stubs/catalogue/catalogue.json";
	public static final int DEFAULT_PORT = 8089;

	private final File dataFile;
	private HttpServer server;

	public CatalogueServer(File dataFile) {
		this.dataFile = dataFile;
	}

	/**
	 * Listens on 127.0.0.1 at the port (0: a free one) and returns the base URL to set.
	 */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/v1/providers/list", this::list);
		server.createContext("/api/v1/providers/portals/", this::portals);
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private JsonArray providers() throws IOException {
		try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("providers");
		}
	}

	/** Every provider, without its portals. */
	private void list(HttpExchange exchange) throws IOException {
		JsonArray providers;
		try {
			providers = providers();
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, error("catalogue unreadable: " + e.getMessage()));
			return;
		}
		JsonArray listed = new JsonArray();
		for (JsonElement provider : providers) {
			JsonObject card = provider.getAsJsonObject().deepCopy();
			card.remove("portals");
			listed.add(card);
		}
		JsonObject body = new JsonObject();
		body.add("providers", listed);
		send(exchange, 200, body);
	}

	/** The portals of the provider named by the query parameter "provider". */
	private void portals(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		long id;
		try {
			id = Long.parseLong(query == null || !query.startsWith("provider=") ? "" : query.substring(9));
		} catch (NumberFormatException e) {
			send(exchange, 400, error("provider id missing"));
			return;
		}
		JsonArray providers;
		try {
			providers = providers();
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, error("catalogue unreadable: " + e.getMessage()));
			return;
		}
		for (JsonElement provider : providers) {
			JsonObject entry = provider.getAsJsonObject();
			if (entry.get("id").getAsLong() == id) {
				JsonObject body = new JsonObject();
				body.add("portals", entry.has("portals") ? entry.get("portals") : new JsonArray());
				send(exchange, 200, body);
				return;
			}
		}
		send(exchange, 404, error("no provider " + id));
	}

	private static JsonObject error(String message) {
		JsonObject body = new JsonObject();
		body.addProperty("error", message);
		return body;
	}

	private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		File data = new File(args.length > 1 ? args[1] : DATA_FILE);
		System.out.println("Provider catalogue at " + new CatalogueServer(data).start(port) + " from " + data);
	}
}
