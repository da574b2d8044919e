// Stand-in for the update server behind services/AppUpdateService, which can't be had: a small HTTP
// server on this machine that answers GET /api/v1/updates/check?version_code=&application_id=&platform=&flavor=
// and GET /api/v1/updates/url?file_id= from its own data file (updates.json beside this file), and serves
// each update's file (named in the data file, beside it) at /files/<file id>, in 64 KB chunks with the
// data file's "pauseMs" between them.
// Start for runs: mvn -q compile exec:java -Dexec.mainClass=updates.UpdateServer [-Dexec.args="<port> <data file>"]
package updates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class UpdateServer {

	public static final String DATA_FILE = "stubs/updates/updates.json";
	public static final int DEFAULT_PORT = 8090;

	private final File dataFile;
	private HttpServer server;
	private String baseUrl;

	public UpdateServer(File dataFile) {
		this.dataFile = dataFile;
	}

	/**
	 * Listens on 127.0.0.1 at the port (0: a free one) and returns the base URL to set.
	 */
	public String start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/v1/updates/check", this::check);
		server.createContext("/api/v1/updates/url", this::url);
		server.createContext("/files/", this::file);
		server.start();
		baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		return baseUrl;
	}

	public void stop() {
		server.stop(0);
	}

	private JsonObject data() throws IOException {
		try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private JsonObject findUpdate(JsonObject data, String fileId) {
		for (JsonElement update : data.getAsJsonArray("updates")) {
			if (update.getAsJsonObject().get("fileId").getAsString().equals(fileId)) {
				return update.getAsJsonObject();
			}
		}
		return null;
	}

	/** The updates for the application id newer than the version code, for the platform or "any". */
	private void check(HttpExchange exchange) throws IOException {
		Map<String, String> params = query(exchange);
		int versionCode;
		try {
			versionCode = Integer.parseInt(params.getOrDefault("version_code", ""));
		} catch (NumberFormatException e) {
			send(exchange, 400, error("version_code missing"));
			return;
		}
		JsonObject data;
		try {
			data = data();
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, error("update data unreadable: " + e.getMessage()));
			return;
		}
		JsonArray found = new JsonArray();
		if (data.get("applicationId").getAsString().equals(params.get("application_id"))) {
			for (JsonElement element : data.getAsJsonArray("updates")) {
				JsonObject update = element.getAsJsonObject();
				String platform = update.get("platform").getAsString();
				if (update.get("versionCode").getAsInt() > versionCode
						&& (platform.equals(params.get("platform")) || platform.equals("any"))) {
					JsonObject offered = update.deepCopy();
					offered.remove("file");
					found.add(offered);
				}
			}
		}
		JsonObject body = new JsonObject();
		body.add("updates", found);
		send(exchange, 200, body);
	}

	/** The download URL of an update's file, on this server. */
	private void url(HttpExchange exchange) throws IOException {
		String fileId = query(exchange).get("file_id");
		JsonObject update;
		try {
			update = findUpdate(data(), fileId);
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, error("update data unreadable: " + e.getMessage()));
			return;
		}
		if (update == null) {
			send(exchange, 404, error("no update file " + fileId));
			return;
		}
		JsonObject url = new JsonObject();
		url.addProperty("url", baseUrl + "files/" + fileId);
		JsonObject body = new JsonObject();
		body.add("data", url);
		send(exchange, 200, body);
	}

	/** The file of the update named by the path's file id. */
	private void file(HttpExchange exchange) throws IOException {
		String fileId = exchange.getRequestURI().getPath().substring("/files/".length());
		JsonObject data;
		JsonObject update;
		try {
			data = data();
			update = findUpdate(data, fileId);
		} catch (IOException | RuntimeException e) {
			send(exchange, 500, error("update data unreadable: " + e.getMessage()));
			return;
		}
		File file = update == null ? null : new File(dataFile.getAbsoluteFile().getParentFile(), update.get("file").getAsString());
		if (file == null || !file.isFile()) {
			send(exchange, 404, error("no file for " + fileId));
			return;
		}
		long pause = data.has("pauseMs") ? data.get("pauseMs").getAsLong() : 0;
		exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
		exchange.sendResponseHeaders(200, file.length());
		byte[] chunk = new byte[65536];
		try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = exchange.getResponseBody()) {
			int read;
			while ((read = in.read(chunk)) > 0) {
				out.write(chunk, 0, read);
				out.flush();
				if (pause > 0) {
					Thread.sleep(pause);
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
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
		System.out.println("Update server at " + new UpdateServer(data).start(port) + " from " + data);
	}
}
