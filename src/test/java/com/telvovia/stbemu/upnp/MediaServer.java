/*
 * A local UPnP server for tests, made of two parts. An HttpServer on a free port serves the device
 * description and the ContentDirectory control URL. A daemon thread answers every datagram on its
 * own UDP socket with an SSDP reply. The constructor points the upnp.search.address property at
 * that socket, and startApp sets robolectric.bindRealServices before building the activity, so the
 * server must be built before startApp is called. close() clears both properties and shuts both
 * sockets, which also ends the responder thread.
 */
package com.telvovia.stbemu.upnp;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvovia.stbemu.activities.MainActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A small UPnP media server on 127.0.0.1: answers SSDP searches, serves its description and answers
 * Browse (root "0": item Clip, containers Music and Broken; Music: Rock; Rock: item Song, item Note without a resource;
 * Broken fails), or an empty root.
 */
public class MediaServer implements AutoCloseable {
	/**
	 * The UDN is kept without the "uuid:" prefix; the description and the SSDP USN add that prefix
	 * themselves.
	 */
	public static final String UDN = "4d696e69-444c-164e-9d41-b827eb54e9c1";
	public static final String NAME = "Test Media";

	/**
	 * Port 0 makes the system choose a free port; url() reads the actual port back from the bound
	 * address.
	 */
	private final HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
	private final DatagramSocket ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
	/**
	 * Maps an ObjectID to the DIDL fragment of its children. An ID missing from the map, such as
	 * "3" for Broken, makes browse answer with a SOAP fault.
	 */
	private final Map<String, String> didl = new HashMap<>();

	public MediaServer() throws IOException {
		// The durations use the H:MM:SS(.fff) form. For example, "0:01:02.500" is 1 minute, 2
		// seconds and 500 ms, which the provider test expects as 62500 ms.
		didl.put("0", item("2", "0", "Clip", "2048", "0:01:02.500") + container("1", "0", "Music") + container("3", "0", "Broken"));
		didl.put("1", container("11", "1", "Rock"));
		// Note is written inline because it has no res element, so the client sees an item without
		// any resource.
		didl.put("11", item("111", "11", "Song", "1000", "0:03:25") + "<item id=\"112\" parentID=\"11\"><dc:title>Note</dc:title></item>");
		http.createContext("/desc.xml", ex -> reply(ex, 200, "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
				+ "<device><deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType><friendlyName>" + NAME
				+ "</friendlyName><UDN>uuid:" + UDN + "</UDN><serviceList><service><serviceType>urn:schemas-upnp-org:service:"
				+ "ContentDirectory:1</serviceType><controlURL>/ctl</controlURL></service></serviceList></device></root>"));
		http.createContext("/ctl", this::browse);
		http.start();
		Thread responder = new Thread(this::answerSearches);
		responder.setDaemon(true);
		responder.start();
		// Makes the control point's search go unicast to this server's socket instead of the
		// multicast group. It only takes effect if it is set before the app's UPnP service starts.
		System.setProperty("upnp.search.address", "127.0.0.1:" + ssdp.getLocalPort());
	}

	public void emptyRoot() {
		// Keeps "0" in the map with no children, so browsing the root succeeds with zero entries
		// instead of faulting.
		didl.put("0", "");
	}

	public String url(String path) {
		return "http://127.0.0.1:" + http.getAddress().getPort() + path;
	}

	private String container(String id, String parent, String title) {
		return "<container id=\"" + id + "\" parentID=\"" + parent + "\"><dc:title>" + title + "</dc:title></container>";
	}

	private String item(String id, String parent, String title, String size, String duration) {
		return "<item id=\"" + id + "\" parentID=\"" + parent + "\"><dc:title>" + title + "</dc:title><res size=\"" + size
				+ "\" duration=\"" + duration + "\">" + url("/" + title) + "</res></item>";
	}

	private void browse(HttpExchange ex) throws IOException {
		// The regex is greedy and runs on the whole request body, but a Browse request holds one
		// ObjectID, so group 1 is that ID. All other arguments, such as BrowseFlag and the paging
		// arguments, are ignored.
		Matcher id = Pattern.compile("<ObjectID>(.*)</ObjectID>").matcher(new String(ex.getRequestBody().readAllBytes(), UTF_8));
		// A request without an ObjectID and an unknown ID both end up null here and get the fault.
		String result = id.find() ? didl.get(id.group(1)) : null;
		if (result == null) {
			reply(ex, 500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError>"
					+ "<errorCode>701</errorCode><errorDescription>No such object</errorDescription></UPnPError></detail></s:Fault>"));
			return;
		}
		String list = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
				+ result + "</DIDL-Lite>";
		// Counts the opening tags of the children. For the root, three tags split the string into
		// four pieces, which gives 3. For an empty root, split gives one piece, which gives 0.
		int count = result.split("<(item|container) ").length - 1;
		// The DIDL goes inside Result as escaped text. The & must be replaced first, otherwise the
		// & of the later &lt; and &gt; would be escaped again.
		reply(ex, 200, envelope("<u:BrowseResponse xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\"><Result>"
				+ list.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</Result><NumberReturned>" + count
				+ "</NumberReturned><TotalMatches>" + count + "</TotalMatches><UpdateID>1</UpdateID></u:BrowseResponse>"));
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>" + body
				+ "</s:Body></s:Envelope>";
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
		// The length is known up front, so the response goes out with a fixed Content-Length.
		ex.sendResponseHeaders(status, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private void answerSearches() {
		try {
			while (true) {
				// The request's content is never parsed, so every datagram gets the same
				// root-device answer, whatever its search target.
				DatagramPacket request = new DatagramPacket(new byte[2048], 2048);
				ssdp.receive(request);
				byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + url("/desc.xml")
						+ "\r\nST: upnp:rootdevice\r\nUSN: uuid:" + UDN + "::upnp:rootdevice\r\n\r\n").getBytes(UTF_8);
				// The answer goes back to the sender's own address and port, which is the socket
				// the control point is reading on.
				ssdp.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
			}
		} catch (IOException closed) {
			// the server was closed
		}
	}

	/** Starts the app with its UPnP service really bound, and waits until the service has found this server. */
	public MainActivity startApp() throws InterruptedException {
		// This must be set before the activity is built, so that Robolectric really binds the
		// app's UPnP service rather than leaving it unbound.
		System.setProperty("robolectric.bindRealServices", "true");
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The null check comes first because the service connects asynchronously. The wait ends
		// once the registry holds at least one remote device, or after the time limit.
		waitFor(() -> activity.getUpnpService() != null && !activity.getUpnpService().getRegistry().getRemoteDevices().isEmpty());
		return activity;
	}

	/** Runs the main looper until the condition holds, for 10 seconds at most. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of 20 ms make about 10 seconds. A timeout returns silently, so it is the
		// caller's assertions that report the failure.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}

	@Override
	public void close() {
		// Clearing both properties keeps later tests in the same JVM from inheriting them. Closing
		// ssdp makes receive() throw, which ends the responder loop.
		System.clearProperty("robolectric.bindRealServices");
		System.clearProperty("upnp.search.address");
		http.stop(0);
		ssdp.close();
	}
}
