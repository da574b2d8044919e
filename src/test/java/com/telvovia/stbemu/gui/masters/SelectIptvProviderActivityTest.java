/*
 * Opens the provider picker from MainActivity's menu after pointing the providers URL at a local
 * catalogue server, then waits for the list to fill. The tests check the card texts, the view
 * intent that a link click starts, and that a server error or a closed port leaves the list empty.
 * await bridges real time for the server with Robolectric's paused main looper.
 */
package com.telvovia.stbemu.gui.masters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.iptvlocal.stb.R;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import catalogue.CatalogueServer;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.SettingsEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.security.AppSetup;

@RunWith(RobolectricTestRunner.class)
public class SelectIptvProviderActivityTest {

	private CatalogueServer server;

	/**
	 * Stops the server the test created, if there is one, so its port is freed between tests.
	 */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * The URL is saved in the stored settings before MainActivity starts, so the picker requests
	 * the catalogue from it.
	 */
	private SelectIptvProviderActivity open(String baseUrl) {
		SettingsEntity settings = AppSetup.getInstance().getSettings();
		settings.setProvidersUrl(baseUrl);
		AppComponent.getInstance().getRepository().update(settings);
		// As the user does: from the main screen's options menu.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		MenuBuilder menu = new MenuBuilder(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.iptv_providers));
		return Robolectric.buildActivity(SelectIptvProviderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * Polls up to rounds times. Each round sleeps 20 ms of real time for the server's thread, then
	 * advances the paused main looper by 20 ms to deliver the results, so 100 rounds allow about
	 * two seconds. On timeout it returns quietly and leaves the caller's assertions to fail.
	 */
	private static void await(int rounds, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private RecyclerView showCatalogue() throws Exception {
		server = new CatalogueServer(new File(CatalogueServer.DATA_FILE));
		// start(0) takes a free port and returns the base URL that the settings receive.
		RecyclerView list = open(server.start(0)).findViewById(R.id.iptv_provider_list);
		// The data file is expected to yield two cards.
		await(100, () -> list.getChildCount() == 2);
		return list;
	}

	private static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@Test
	public void showsOneCardPerListedProvider() throws Exception {
		RecyclerView list = showCatalogue();

		assertEquals(2, list.getChildCount());
		View second = list.getChildAt(1);
		assertEquals("Bluebird Media", text(second, R.id.providers_name));
		assertEquals("Family and kids channels", text(second, R.id.providers_description));
		assertEquals("https://bluebird-media.example/", text(second, R.id.providers_link));
	}

	@Test
	public void tappingALinkStartsAViewIntentForIt() throws Exception {
		RecyclerView list = showCatalogue();

		list.getChildAt(0).findViewById(R.id.providers_link).performClick();

		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://northwind-tv.example/", started.getDataString());
	}

	@Test
	public void aServerErrorOrNoServerShowsAnEmptyList() throws Exception {
		// A data file that does not exist makes the server answer with an error.
		server = new CatalogueServer(new File("no-such-catalogue.json"));
		RecyclerView list = open(server.start(0)).findViewById(R.id.iptv_provider_list);
		await(100, () -> !ShadowLog.getLogsForTag("ProviderListFragment").isEmpty());
		assertEquals("Provider list is empty", ShadowLog.getLogsForTag("ProviderListFragment").get(0).msg);
		assertEquals(0, list.getAdapter().getItemCount());

		// Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
		// so the second request fails to connect.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		list = open("http://127.0.0.1:" + closedPort + "/").findViewById(R.id.iptv_provider_list);
		// The condition never holds, so all 25 rounds run, about half a second, giving the failed
		// request time to settle.
		await(25, () -> false);
		assertEquals(0, list.getAdapter().getItemCount());
	}
}
