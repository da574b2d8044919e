/*
 * Checks the options menu entries that act on the player and the profile: aspect ratio, audio and
 * subtitle tracks, player choice and profile choice. Each test builds MainActivity's options menu
 * into a MenuBuilder, opens a submenu with performIdentifierAction, clicks an entry and runs the
 * main looper. It then reads back the player manager, the stored settings or the web view.
 * Submenus are opened again after a click, so check marks are read from a freshly filled submenu.
 * A custom MediaPlayer shadow supplies a fixed track list for the track test.
 */
package com.telvovia.stbemu.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.Menu;
import android.view.SubMenu;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.task.StbBridge;
import com.telvovia.stbemu.web.StbWebView;

@RunWith(RobolectricTestRunner.class)
public class PlayerMenusTest {

	/** A platform player whose media holds a video, two audio and two subtitle tracks. */
	@Implements(MediaPlayer.class)
	public static class ShadowTracksPlayer extends ShadowMediaPlayer {
		/**
		 * Index in getTrackInfo of the selected audio track, starting at track 1, the first type 2
		 * track.
		 */
		private int audio = 1;
		/**
		 * Index of the selected type 3 track, -1 until one is chosen.
		 */
		private int text = -1;

		private static TrackInfo track(int type, String language) {
			// Every track shares this format; only the type and the language vary, so the menus
			// can tell tracks apart by type alone.
			MediaFormat format = MediaFormat.createSubtitleFormat("text/vtt", language);
			// TrackInfo has no public constructor, so the (int, MediaFormat) one is called by
			// reflection.
			return ReflectionHelpers.callConstructor(TrackInfo.class, ClassParameter.from(int.class, type),
					ClassParameter.from(MediaFormat.class, format));
		}

		@Implementation
		protected TrackInfo[] getTrackInfo() {
			// Index 0 is type 1; indices 1 and 2 are type 2 in eng and fra; indices 3 and 4 are
			// type 3 in eng and deu.
			return new TrackInfo[] {track(1, "und"), track(2, "eng"), track(2, "fra"), track(3, "eng"), track(3, "deu")};
		}

		@Implementation
		protected int getSelectedTrack(int type) {
			// Reports the audio index for type 2 and the text index for type 3; any other type has
			// nothing selected.
			return type == 2 ? audio : type == 3 ? text : -1;
		}

		@Implementation
		protected void selectTrack(int index) {
			// Indices up to 2 are the type 1 and type 2 tracks, and higher ones are the type 3
			// tracks, matching getTrackInfo.
			if (index <= 2) {
				audio = index;
			} else {
				text = index;
			}
		}
	}

	private static SubMenu open(Menu menu, int id) {
		// Performing the parent item opens and fills its submenu before it is read.
		menu.performIdentifierAction(id, 0);
		return menu.findItem(id).getSubMenu();
	}

	private static Menu startMenu() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		MenuBuilder menu = new MenuBuilder(activity);
		// Fills the menu as the activity does for its options menu.
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private static void click(SubMenu sub, int index) {
		sub.performIdentifierAction(sub.getItem(index).getItemId(), 0);
		// Runs the work that the click posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aspectRatioIsSetOnThePlayerStoredAndShownCheckedNextTime() {
		Menu menu = startMenu();
		SubMenu sub = open(menu, R.id.menu_aspect_ratio);
		assertTrue(sub.findItem(R.id.aspect_ratio_auto).isChecked());
		// Choosing 4:3 sets display mode 13 on the current player and also stores 13 as the aspect
		// ratio.
		sub.performIdentifierAction(R.id.aspect_ratio_4_3, 0);

		PlayerManager manager = AppComponent.getInstance().getPlayerManager();
		assertEquals(13, ((BasePlayer) manager.getCurrentPlayer()).displaySettings.getDisplayMode());
		assertEquals(13, (int) AppSetup.getInstance().getSettings().getAspectRatio());
		// A new menu from a new activity reads the stored value, so 4:3 is checked and auto is
		// not.
		sub = open(startMenu(), R.id.menu_aspect_ratio);
		assertTrue(sub.findItem(R.id.aspect_ratio_4_3).isChecked());
		assertFalse(sub.findItem(R.id.aspect_ratio_auto).isChecked());
		// A player switched to later also starts with the stored mode.
		assertEquals(13, ((BasePlayer) manager.setPlayer(AndroidVideoPlayer.class)).displaySettings.getDisplayMode());
	}

	@Test
	@Config(shadows = ShadowTracksPlayer.class)
	public void trackMenusListThePlayingItemsTracksAsOneChoiceAndSelectOnClick() {
		Menu menu = startMenu();
		String url = "file://" + new File("clip.ts").getAbsolutePath();
		// The shadow player takes its 60 000 ms length for this URL from this entry.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(60000, 0));
		StbWebView webView = (StbWebView) AppComponent.getInstance().getWebViewHolder().getWebView().get();
		((StbBridge) shadowOf(webView).getJavascriptInterface("gSTB")).Play(url);
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer2 player = AppComponent.getInstance().getPlayerManager().getCurrentPlayer();
		SubMenu audio = open(menu, R.id.menu_audio_track);
		// Only the two type 2 tracks are listed.
		assertEquals(2, audio.size());
		assertEquals("eng, null", audio.getItem(0).getTitle().toString());
		assertEquals("fra, null", audio.getItem(1).getTitle().toString());
		// Exclusive checkable entries form one choice group.
		assertTrue(((MenuItemImpl) audio.getItem(0)).isExclusiveCheckable());
		// Track 1 is selected at start, so entry 0 is checked.
		assertTrue(audio.getItem(0).isChecked());
		click(audio, 1);
		// Entry 1 maps to track index 2, so selectTrack(2) sets the audio index that the player
		// reports.
		assertEquals(2, player.getAudioPid());
		assertTrue(open(menu, R.id.menu_audio_track).getItem(1).isChecked());

		SubMenu subtitles = open(menu, R.id.menu_subtitle_track);
		assertEquals(2, subtitles.size());
		// The text index is -1 at start, so no entry is checked.
		assertFalse(subtitles.getItem(0).isChecked() || subtitles.getItem(1).isChecked());
		click(subtitles, 1);
		// Entry 1 of the subtitle menu maps to track index 4.
		assertEquals(4, player.getSubtitlePid());
		assertTrue(open(menu, R.id.menu_subtitle_track).getItem(1).isChecked());
	}

	@Test
	public void playerMenuSwitchesPlayerRestartsPlaybackAndHonoursTheLock() throws Exception {
		Menu menu = startMenu();
		PlayerManager manager = AppComponent.getInstance().getPlayerManager();
		String url = "file://" + new File("clip.ts").getAbsolutePath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(60000, 0));
		// Plays straight through the manager, so that a playback is running when the player is
		// switched.
		manager.getCurrentPlayer().playMediaItem(new MediaItem(url, 0L));

		SubMenu players = open(menu, R.id.menu_media_player);
		// Four entries; entry 2 is the profile's default player and is checked.
		assertEquals(4, players.size());
		assertEquals("ExoPlayer [PROFILE DEFAULT]", players.getItem(2).getTitle().toString());
		assertTrue(players.getItem(2).isChecked());
		click(players, 1);
		assertEquals(AndroidVideoPlayer.class, manager.getCurrentPlayer().getClass());
		// The item keeps playing on the new player after the switch.
		assertTrue(manager.getCurrentPlayer().isPlaying());
		assertTrue(open(menu, R.id.menu_media_player).getItem(1).isChecked());

		ProfileEntity profile = AppSetup.getInstance().getCurrentProfile();
		// Locking the profile's player disables entry 0, while entries 1 and 3 stay enabled.
		profile.setPlayerLocked(true);
		profile.update();
		players = open(menu, R.id.menu_media_player);
		assertFalse(players.getItem(0).isEnabled());
		assertTrue(players.getItem(1).isEnabled() && players.getItem(3).isEnabled());
		// With the player locked and set to auto, every entry is disabled.
		profile.setMediaPlayer("auto");
		profile.update();
		players = open(menu, R.id.menu_media_player);
		for (int i = 0; i < players.size(); i++) {
			assertFalse(players.getItem(i).isEnabled());
		}
	}

	@Test
	public void profileMenuMakesTheChosenProfileCurrentAndRestartsTheSession() throws Exception {
		Menu menu = startMenu();
		// A portal page in the app's files directory, so that loading it needs no network.
		File page = new File(AppComponent.getInstance().getContext().getFilesDir(), "second.html");
		Files.write(page.toPath(), "<html>second</html>".getBytes());
		ProfileEntity second = AppSetup.getInstance().createProfile("Second");
		// The page is given as a file URI, the same string the web view must load.
		second.setPortalUrl(page.toURI().toString());
		second.update();

		SubMenu profiles = open(menu, R.id.menu_profile);
		// The default profile is listed first and is checked.
		assertEquals("Default profile", profiles.getItem(0).getTitle().toString());
		assertEquals("Second", profiles.getItem(1).getTitle().toString());
		assertTrue(profiles.getItem(0).isChecked());
		click(profiles, 1);

		// The chosen profile's id becomes the stored current profile id.
		assertEquals(second.getId(), AppSetup.getInstance().getSettings().getCurrentProfileId());
		StbWebView webView = (StbWebView) AppComponent.getInstance().getWebViewHolder().getWebView().get();
		// The session restart loads the new profile's portal URL into the web view.
		assertEquals(page.toURI().toString(), shadowOf(webView).getLastLoadedUrl());
	}
}
