/*
 * Starts the main activity under Robolectric with given remote-control settings and acts as a
 * phone over real UDP sockets. Discovery requests go to port 6000 on loopback and get an info
 * reply naming port 9999. Pings and key presses go to port 9999, plain or AES-encrypted with the
 * configured key, and must show up as keydown scripts run on the page's web view. startBox saves
 * the settings before building the activity, and stopBox destroys it and then polls until both
 * ports can be bound again, so every restart begins with free ports.
 */
package com.telvovia.stbemu.services;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.shadows.util.DataSource;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.task.StbBridge;
import com.telvovia.stbemu.upnp.MediaServer;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteControlTest.ShadowNamedMulticastLock.class)
public class RemoteControlTest {

	/** Robolectric makes multicast locks without the binder their toString needs (logged when released). */
	@Implements(WifiManager.MulticastLock.class)
	public static class ShadowNamedMulticastLock extends ShadowWifiManager.ShadowMulticastLock {
		@Implementation
		public String toString() {
			return "MulticastLock";
		}
	}

	/**
	 * Discovery runs over loopback: the phone socket binds here and sends to port 6000 on this
	 * address.
	 */
	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
	/**
	 * The plain ping is 25 bytes, which is not a multiple of the 16-byte AES block, so sent
	 * unencrypted to a keyed box it cannot be decrypted.
	 */
	private static final String PING = "{\"msgType\":\"pingRequest\"}";

	private ActivityController<MainActivity> box;

	/**
	 * ANDROID_ID is fixed so the discovery reply's serial number can be predicted. A profile is
	 * created only if none exists, so later restarts in one test reuse it. The settings are saved
	 * before the activity is built so it starts with them.
	 */
	private void startBox(boolean enabled, String key) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
		AppSetup setup = AppSetup.getInstance();
		if (setup.getCurrentProfile() == null) {
			setup.createProfile("home");
		}
		SettingsEntity settings = setup.getSettings();
		settings.setRemoteControlEnabled(enabled);
		settings.setRemoteControlName("Living room");
		settings.setRemoteKey(key);
		AppComponent.getInstance().getRepository().update(settings);
		box = Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Stops the box and waits until its sockets are closed. */
	@After
	public void stopBox() throws Exception {
		if (box != null) {
			box.pause().stop().destroy();
			box = null;
		}
		assertTrue(portsFree(10000));
	}

	/**
	 * Binds both ports every 50 ms until the deadline; success means the box has closed its
	 * listeners. With 0 it gives up after at most two tries, 50 ms apart. The sockets are closed
	 * at once so the next box can bind.
	 */
	private static boolean portsFree(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; ; Thread.sleep(50)) {
			try (DatagramSocket a = new DatagramSocket(6000); DatagramSocket b = new DatagramSocket(9999)) {
				return true;
			} catch (java.net.SocketException busy) {
				if (System.currentTimeMillis() > end) {
					return false;
				}
			}
		}
	}

	/** The address the listeners bind, found as RemoteControlService finds it. */
	private static InetAddress boxAddress() throws Exception {
		// The first matching interface and address win, in the order NetworkInterface lists them.
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			if (EthWlanInterfaceFilter.getInstance().test(ni)) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (Ipv4NonLinkLocalFilter.getInstance().test(address)) {
						return address;
					}
				}
			}
		}
		throw new AssertionError("no eth or wlan interface with an IPv4 address");
	}

	/** Sends the payload until a reply comes, at most the given number of times. */
	private static byte[] exchange(DatagramSocket phone, InetAddress to, int port, byte[] payload, int tries) throws Exception {
		// Each try waits 200 ms, so 50 tries wait up to about 10 s, which covers the time the box
		// needs to bind after setup. Null after all timeouts is how a test proves that nothing
		// answered. Replies longer than 1024 bytes are cut.
		phone.setSoTimeout(200);
		for (int i = 0; i < tries; i++) {
			phone.send(new DatagramPacket(payload, payload.length, to, port));
			DatagramPacket reply = new DatagramPacket(new byte[1024], 1024);
			try {
				phone.receive(reply);
				return Arrays.copyOf(reply.getData(), reply.getLength());
			} catch (SocketTimeoutException none) {
			}
		}
		return null;
	}

	/**
	 * The UTF-8 key bytes are padded with zeros or cut to 32, giving a 256-bit key; for example,
	 * "secret" becomes 6 bytes followed by 26 zeros. The same fixed IV is used in both directions.
	 */
	private static byte[] aes(int mode, String key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 32), "AES"),
				new IvParameterSpec("erghnlhbnmbnkghy".getBytes(UTF_8)));
		return cipher.doFinal(data);
	}

	private static byte[] press(int keycode) {
		return ("{\"msgType\":\"keyboardKey\",\"action\":\"press\",\"keycode\":" + keycode + ",\"metaState\":0}").getBytes(UTF_8);
	}

	/**
	 * Each pass idles the main looper so posted work runs, then looks for a keydown event with
	 * this key in the last evaluated script, for up to 5 s.
	 */
	private void assertPageGets(String button) throws InterruptedException {
		StbWebView webView = box.get().findViewById(R.id.web_view);
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			String script = shadowOf(webView).getLastEvaluatedJavascript();
			if (script != null && script.contains("KeyboardEvent('keydown', {key: \"" + button + "\"")) {
				return;
			}
		}
		fail("the page got no " + button);
	}

	@Test
	public void discoveryRequestGetsTheInfoReply() throws Exception {
		startBox(true, "");
		try (DatagramSocket phone = new DatagramSocket(0, LOOPBACK)) {
			// The request carries the phone's port so the box knows where to reply.
			byte[] request = new JSONObject().put("protocol", "x").put("port", phone.getLocalPort()).toString().getBytes(UTF_8);
			JSONObject info = new JSONObject(new String(exchange(phone, LOOPBACK, 6000, request, 50), UTF_8));
			assertEquals("info", info.getString("msgType"));
			assertEquals("Living room", info.getString("name"));
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.remote_control_device_id), info.getString("type"));
			assertEquals(9999, info.getInt("port"));
			// The serial number is the first 12 characters of the ANDROID_ID set in startBox.
			assertEquals("0123456789ab", info.getString("serialNumber"));
		}
	}

	@Test
	public void keysReachThePageEncryptedWithAKeyAndPlainWithout() throws Exception {
		InetAddress address = boxAddress();
		// One phone socket is shared by all three boxes started below.
		try (DatagramSocket phone = new DatagramSocket()) {
			startBox(true, "secret");
			// The reply decrypts to JSON only if the box used the same key and IV.
			byte[] pong = aes(Cipher.DECRYPT_MODE, "secret", exchange(phone, address, 9999, aes(Cipher.ENCRYPT_MODE, "secret", PING.getBytes(UTF_8)), 50));
			assertEquals("pingResponse", new JSONObject(new String(pong, UTF_8)).getString("msgType"));
			byte[] ok = aes(Cipher.ENCRYPT_MODE, "secret", press(16777220));
			phone.send(new DatagramPacket(ok, ok.length, address, 9999));
			assertPageGets("BTN_OK");
			// Waits for the ports to free up so the next startBox can bind them.
			stopBox();

			// A key whose 32nd byte falls inside a character is cut there, as the phone cuts it.
			String cut = "0123456789012345678901234567890\u00e9";
			startBox(true, cut);
			pong = aes(Cipher.DECRYPT_MODE, cut, exchange(phone, address, 9999, aes(Cipher.ENCRYPT_MODE, cut, PING.getBytes(UTF_8)), 50));
			assertEquals("pingResponse", new JSONObject(new String(pong, UTF_8)).getString("msgType"));
			stopBox();

			// An empty key means plain JSON in both directions.
			startBox(true, "");
			// A recreated main screen (a configuration change) listens again on the same port.
			box.recreate();
			pong = exchange(phone, address, 9999, PING.getBytes(UTF_8), 50);
			assertEquals("pingResponse", new JSONObject(new String(pong, UTF_8)).getString("msgType"));
			// Keycode 49 reaches the page as BTN_KEYPAD_1, and 16777220 above as BTN_OK.
			phone.send(new DatagramPacket(press(49), press(49).length, address, 9999));
			assertPageGets("BTN_KEYPAD_1");
		}
	}

	@Test
	public void badPacketsEndTheStreamAndADisabledRemoteDoesNotListen() throws Exception {
		startBox(false, "");
		try (DatagramSocket phone = new DatagramSocket(0, LOOPBACK)) {
			byte[] request = new JSONObject().put("protocol", "x").put("port", phone.getLocalPort()).toString().getBytes(UTF_8);
			// Five tries, about 1 s of silence, and both ports already free show that a disabled
			// remote binds nothing.
			assertNull(exchange(phone, LOOPBACK, 6000, request, 5));
			assertTrue(portsFree(0));
		}
		stopBox();

		InetAddress address = boxAddress();
		// Each case holds the key, a bad payload and the exception whose class name must begin an
		// ErrorLogger message. Non-JSON fails parsing, and the 25-byte plain ping fails block
		// decryption.
		Object[][] cases = {{"", "{not json", JSONException.class}, {"secret", PING, IllegalBlockSizeException.class}};
		for (Object[] c : cases) {
			String key = (String) c[0];
			startBox(true, key);
			try (DatagramSocket phone = new DatagramSocket()) {
				byte[] ping = key.isEmpty() ? PING.getBytes(UTF_8) : aes(Cipher.ENCRYPT_MODE, key, PING.getBytes(UTF_8));
				// A valid ping first proves the listener is up before the bad packet arrives.
				assertNotNull(exchange(phone, address, 9999, ping, 50));
				byte[] bad = ((String) c[1]).getBytes(UTF_8);
				phone.send(new DatagramPacket(bad, bad.length, address, 9999));
				// The bad packet makes the box close its listener while the activity is still
				// running.
				assertTrue(portsFree(10000));
			}
			assertTrue(ShadowLog.getLogsForTag("ErrorLogger").stream().anyMatch(
					log -> log.msg.startsWith(((Class<?>) c[2]).getName())));
			stopBox();
		}
	}

	@Test
	public void aSecondMainScreenKeepsTheRemoteTheFoldersAndThePlayerWhenTheFirstGoes() throws Exception {
		InetAddress address = boxAddress();
		try (MediaServer server = new MediaServer(); DatagramSocket phone = new DatagramSocket()) {
			// Asks Robolectric to bind real services so the screen's UPnP service runs.
			System.setProperty("robolectric.bindRealServices", "true");
			startBox(true, "");
			// As a notification's intent makes it: a new screen in a cleared task, before the first goes.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, intent).setup();
			// The first screen goes only after the second is set up; the remote, the folders and
			// the player must stay with the second.
			box.pause().stop().destroy();
			box = second;
			MainActivity screen = second.get();
			// Waits until UPnP discovery has found a remote device, here the local media server.
			MediaServer.waitFor(() -> screen.getUpnpService() != null && !screen.getUpnpService().getRegistry().getRemoteDevices().isEmpty());

			assertNotNull(exchange(phone, address, 9999, PING.getBytes(UTF_8), 50));
			phone.send(new DatagramPacket(press(49), press(49).length, address, 9999));
			assertPageGets("BTN_KEYPAD_1");
			StbBridge stb = (StbBridge) shadowOf((StbWebView) screen.findViewById(R.id.web_view)).getJavascriptInterface("gSTB");
			assertEquals("{\"dirs\":[\"Test Media\"],\"files\":[]}", stb.ListDir("upnp/"));
			// Registers a 60000 ms duration for the clip so the shadow media player can prepare
			// it.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/Clip")), new MediaInfo(60000, 0));
			stb.Play(server.url("/Clip"));
			// The current player must draw on the second screen's video surface.
			assertSame(screen.findViewById(R.id.video_surface), AppComponent.getInstance().getPlayerManager().getCurrentPlayer().getSurfaceView());
		}
	}
}
