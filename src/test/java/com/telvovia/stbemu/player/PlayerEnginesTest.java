/*
 * Drives the app's gSTB page bridge against each player engine, using items served over HTTP from
 * a local server, and checks the event codes the page receives. Each test starts MainActivity with
 * a profile's player setting, calls bridge methods such as Play, Pause and SetPosition, then runs
 * the main looper so that posted player callbacks fire. Three pieces of state are shared between
 * the app and the test, and setup resets them before each test: the shadow web view records every
 * evaluated script, the create listener records every platform player, and a media info provider
 * reads each item's length from its WAV header.
 */
package com.telvovia.stbemu.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.SubMenu;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.task.StbBridge;

/** The page plays items served on 127.0.0.1 through gSTB and gets the player's events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerEnginesTest.ShadowPage.class)
public class PlayerEnginesTest {

	/** The page: keeps every script the app runs on it. */
	@Implements(WebView.class)
	public static class ShadowPage extends ShadowWebView {
		/**
		 * Static so that the shadow instance and the test see one list; setup clears it, and
		 * pageEvents expects each entry to be a gSTB.onEvent call.
		 */
		static final List<String> scripts = new ArrayList<>();

		@Implementation
		protected void evaluateJavascript(String script, ValueCallback<String> callback) {
			// Only records the script; the callback is never invoked, so the app gets no result
			// back from the page.
			scripts.add(script);
		}
	}

	private HttpServer server;
	/**
	 * Every platform player created in a test, in creation order, filled by the create listener;
	 * last() reads the newest.
	 */
	private final List<MediaPlayer> created = new ArrayList<>();

	/** A WAV file of silence: 8 kHz, 8-bit mono, so 8 bytes a millisecond. */
	private static byte[] wav(int ms) {
		// The 44-byte header is followed by ms * 8 zero bytes; for 1000 ms that is 8000 data bytes
		// in an 8044-byte array.
		ByteBuffer b = ByteBuffer.allocate(44 + ms * 8).order(ByteOrder.LITTLE_ENDIAN);
		// Standard little-endian RIFF header: PCM format 1, one channel, 8000 samples and 8000
		// bytes a second, block align 1, 8 bits, so the byte rate sits at offset 28 and the data
		// size at offset 40.
		b.put("RIFF".getBytes()).putInt(36 + ms * 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(ms * 8);
		return b.array();
	}

	@Before
	public void serveItems() throws IOException {
		// Port 0 lets the system pick a free port; url() reads it back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Map<String, byte[]> items = Map.of("/one.wav", wav(1000), "/two.wav", wav(2000));
		server.createContext("/", ex -> {
			byte[] body = items.get(ex.getRequestURI().getPath());
			// A length of -1 sends the 404 with no body, so missing.wav cannot be opened.
			ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if (body != null) {
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		ShadowPage.scripts.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
		// The platform player reads the length from the served item; one that is not served never
		// gets ready.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			// The shadow's DataSource keeps the URL in its dataSource field, read here by
			// reflection.
			try (InputStream in = new URL((String) ReflectionHelpers.getField(source, "dataSource")).openStream()) {
				ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
				// Length in ms is data size * 1000 / byte rate: 8000 * 1000 / 8000 = 1000 for
				// one.wav and 16000 * 1000 / 8000 = 2000 for two.wav; the second argument 0 is the
				// preparation delay.
				return new MediaInfo(header.getInt(40) * 1000 / header.getInt(28), 0);
			} catch (IOException e) {
				// Reached for the 404 item, since openStream throws on it.
				return new MediaInfo(0, -1);
			}
		});
	}

	@After
	public void stopServer() {
		// Stops at once without waiting for open exchanges.
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Starts the app with the profile's player and takes gSTB from the web view. */
	private static StbBridge start(String player) {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ProfileEntity profile = AppSetup.getInstance().getCurrentProfile();
		profile.setMediaPlayer(player);
		// update() stores the player choice before the bridge is used.
		profile.update();
		// The bridge is the object the app registered on the web view under the name gSTB, the
		// same one page scripts call.
		return (StbBridge) shadowOf((WebView) activity.findViewById(R.id.web_view)).getJavascriptInterface("gSTB");
	}

	private MediaPlayer last() {
		// Throws if no player has been created yet.
		return created.get(created.size() - 1);
	}

	private static List<Integer> pageEvents() {
		List<Integer> events = new ArrayList<>();
		for (String script : ShadowPage.scripts) {
			// Strips each script down to its number; a script of any other form makes
			// Integer.valueOf throw and fails the test.
			events.add(Integer.valueOf(script.replaceAll("gSTB\\.onEvent\\((\\d+)\\)", "$1")));
		}
		return events;
	}

	private static void idle() {
		// Runs every task already due on the main looper without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void platformPlayerPlaysTwoItemsInTurnAndReportsAnEmptyUrl() {
		StbBridge stb = start("android");
		stb.Play(url("/one.wav"));
		idle();
		// 1000 comes from the one.wav header through the media info provider.
		assertEquals(1000, stb.GetLength());
		stb.Stop();
		// Stop must return the platform player to IDLE.
		assertEquals(State.IDLE, shadowOf(last()).getState());

		stb.Play(url("/two.wav"));
		idle();
		assertEquals(2000, stb.GetLength());
		stb.Pause();
		// Seeks while paused; idle lets the seek complete before the position is read.
		stb.SetPosition(1500);
		idle();
		assertEquals(1500, stb.GetPosition());
		stb.Continue();
		// Calls in a wrong state give an error event, as on the platform.
		shadowOf(last()).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// Advancing 1 s from 1500 ms passes the 2000 ms end of two.wav, after which the position
		// reads 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, stb.GetPosition());
		idle();

		stb.Play("");
		// The whole ordered list of codes across both items, the error and the empty URL; a
		// missing or duplicated event changes it.
		assertEquals(Arrays.asList(13, 8, 13, 8, 4, 4, 9, 1, 5), pageEvents());
	}

	@Test
	public void autoPlayerGivesEvent14OnceWhenEveryEngineFailsAndOpensNoFurtherPlayer() {
		StbBridge stb = start("auto");
		stb.Play(url("/missing.wav"));
		int failures = 0;
		// Each engine's platform player reports that it cannot open the item.
		while (failures < 6 && shadowOf(last()).getState() == State.PREPARING) {
			shadowOf(last()).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			idle();
			failures++;
		}
		// Two engines each opened a platform player and failed; after the second failure no newer
		// player is preparing.
		assertEquals(2, failures);
		// Code 14 arrives exactly once, although two engines failed.
		assertEquals(1, Collections.frequency(pageEvents(), 14));
	}

	@Test
	public void aPlayerChosenFromTheMenuSendsItsEventsToThePageAtOnce() {
		StbBridge stb = start("exo");
		stb.Play(url("/one.wav"));
		idle();
		stb.Play(url("/two.wav"));
		idle();
		// Builds the options menu as the activity would, then opens the media player submenu.
		MenuBuilder menu = new MenuBuilder(stb.getContext());
		((MainActivity) stb.getContext()).onCreateOptionsMenu(menu);
		menu.performIdentifierAction(R.id.menu_media_player, 0);
		SubMenu players = menu.findItem(R.id.menu_media_player).getSubMenu();
		// Cleared so that only events sent after the switch are counted.
		ShadowPage.scripts.clear();
		// Picks the second entry of the player submenu.
		players.performIdentifierAction(players.getItem(1).getItemId(), 0);
		idle();
		// A page call on the new player subscribes nothing twice.
		assertEquals(2000, stb.GetLength());
		// Three seconds cover the whole 2000 ms of two.wav, so the new player plays it to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Each code appears once, showing that the new player's events reach the page only once.
		assertEquals(Arrays.asList(13, 8, 1), pageEvents());
	}

	@Test
	public void theDefaultEngineTakesThePagesVolumeForEachItem() {
		StbBridge stb = start("exo");
		stb.Play(url("/one.wav"));
		idle();
		stb.SetVolume(70);
		assertEquals(70, stb.GetVolume());
		// Page volume from 0 to 100 maps to a 0 to 1 float: 70 gives 0.7.
		assertEquals(0.7f, shadowOf(last()).getLeftVolume(), 0.001f);
		stb.SetVolume(20);
		assertEquals(20, stb.GetVolume());
		stb.Play(url("/two.wav"));
		// The player for two.wav already has 0.2 before the looper runs, so the volume is applied
		// when the item is opened.
		assertEquals(0.2f, shadowOf(last()).getRightVolume(), 0.001f);
	}
}
