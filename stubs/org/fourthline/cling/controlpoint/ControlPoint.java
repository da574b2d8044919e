// Stand-in for cling's org.fourthline.cling.controlpoint.ControlPoint: runs actions on remote services and searches the
// network for devices (an SSDP M-SEARCH, then each answering device's description), filling the registry.
package org.fourthline.cling.controlpoint;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.fourthline.cling.model.XMLUtil;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Element;
import timber.log.Timber;

/**
 * In cling, ControlPoint is an interface that ControlPointImpl implements. In this stub it is a
 * class built from just a registry and an executor.
 */
public class ControlPoint {

	/**
	 * The setting for where a search is sent, "host:port": the SSDP multicast group by default, or one
	 * server's own SSDP port (a unicast search).
	 */
	public static final String SEARCH_ADDRESS = "upnp.search.address";

	private static final String DEFAULT_SEARCH_ADDRESS = "239.255.255.250:1900";

	private final Registry registry;
	private final ExecutorService executor;

	public ControlPoint(Registry registry, ExecutorService executor) {
		this.registry = registry;
		this.executor = executor;
	}

	public Registry getRegistry() {
		return registry;
	}

	/** Runs the action in the background; the callback hears the outcome. */
	public Future execute(ActionCallback callback) {
		return executor.submit(callback);
	}

	/** Searches for all devices, waiting 3 seconds for answers in the background. */
	public void search() {
		search(3);
	}

	public void search(int mxSeconds) {
		executor.execute(() -> runSearch(mxSeconds));
	}

	/**
	 * Unlike cling, which multicasts searches through its router and handles answers whenever they
	 * arrive, this stub sends a single M-SEARCH from its own socket to the address in the
	 * upnp.search.address property. It reads answers only for MX plus one seconds, and fetches
	 * each new LOCATION once.
	 */
	private void runSearch(int mxSeconds) {
		String address = System.getProperty(SEARCH_ADDRESS, DEFAULT_SEARCH_ADDRESS);
		int colon = address.lastIndexOf(':');
		byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: "
				+ mxSeconds + "\r\nST: ssdp:all\r\n\r\n").getBytes(StandardCharsets.UTF_8);
		Set<String> locations = new HashSet<>();
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.send(new DatagramPacket(request, request.length,
					InetAddress.getByName(address.substring(0, colon)), Integer.parseInt(address.substring(colon + 1))));
			long end = System.currentTimeMillis() + (mxSeconds + 1) * 1000L;
			for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
				socket.setSoTimeout((int) left);
				DatagramPacket packet = new DatagramPacket(new byte[4096], 4096);
				try {
					socket.receive(packet);
				} catch (SocketTimeoutException e) {
					break;
				}
				String location = header(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8), "LOCATION");
				if (location != null && locations.add(location)) {
					try {
						registry.addDevice(retrieveDevice(new URL(location)));
					} catch (Exception e) {
						Timber.d("Can't read device description %s: %s", location, e);
					}
				}
			}
		} catch (Exception e) {
			Timber.d("UPnP search failed: %s", e);
		}
	}

	private static String header(String message, String name) {
		for (String line : message.split("\r?\n")) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
				return line.substring(colon + 1).trim();
			}
		}
		return null;
	}

	private static RemoteDevice retrieveDevice(URL location) throws Exception {
		Element root;
		try (InputStream in = location.openStream()) {
			root = XMLUtil.parse(in);
		}
		String urlBase = XMLUtil.text(root, "URLBase");
		return readDevice(XMLUtil.child(root, "device"), urlBase != null && !urlBase.isEmpty() ? new URL(urlBase) : location);
	}

	private static RemoteDevice readDevice(Element device, URL base) throws Exception {
		List<RemoteService> services = new ArrayList<>();
		for (Element service : XMLUtil.children(XMLUtil.child(device, "serviceList"), "service")) {
			services.add(new RemoteService(ServiceType.valueOf(XMLUtil.text(service, "serviceType")),
					new URL(base, XMLUtil.text(service, "controlURL"))));
		}
		List<RemoteDevice> embedded = new ArrayList<>();
		for (Element child : XMLUtil.children(XMLUtil.child(device, "deviceList"), "device")) {
			embedded.add(readDevice(child, base));
		}
		return new RemoteDevice(new DeviceIdentity(UDN.valueOf(XMLUtil.text(device, "UDN"))),
				new DeviceDetails(XMLUtil.text(device, "friendlyName")),
				services.toArray(new RemoteService[0]), embedded.toArray(new RemoteDevice[0]));
	}
}
