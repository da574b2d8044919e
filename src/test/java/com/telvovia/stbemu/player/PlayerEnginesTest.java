package com.telvovia.stbemu.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.core.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class PlayerEnginesTest {

	private PlayerManager manager;
	private String url;
	private final List<Integer> events = new ArrayList<>();

	@Before
	public void startScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		manager = AppComponent.getInstance().getPlayerManager();
		url = "file://" + new File(activity.getFilesDir(), "clip.ts").getPath();
	}

	private MediaPlayer2 player(String name) {
		MediaPlayer2 player = manager.setPlayer(manager.getPlayers().get(name).getPlayerClass());
		player.init();
		player.getStatusSubject().f(status -> events.add(status.getEvent()));
		return player;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The platform player of an engine reports that it cannot open the source. */
	private static void failOpening(MediaPlayer2 engine) {
		shadowOf(((AndroidVideoPlayer) engine).mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN,
				MediaPlayer.MEDIA_ERROR_IO);
		idle();
	}

	@Test
	public void platformPlayerPlaysPausesSeeksStopsAndReportsAnUnopenableUrl() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(60000, 0));
		MediaPlayer2 player = player("android");
		assertEquals(AndroidVideoPlayer.class, manager.getCurrentPlayer().getClass());

		player.playMediaItem(new MediaItem(url, 0L));
		idle();
		assertEquals(Arrays.asList(13, 8), events);
		assertTrue(player.isPlaying());

		player.seekTo(5000);
		idle();
		assertEquals(9, (int) events.get(events.size() - 1));
		player.pause();
		assertFalse(player.isPlaying());
		assertEquals(4, (int) events.get(events.size() - 1));
		player.stop();
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(((AndroidVideoPlayer) player).mediaPlayer).getState());

		String bad = url + ".missing";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(bad), new MediaInfo(0, -1));
		events.clear();
		player.playMediaItem(new MediaItem(bad, 0L));
		failOpening(player);
		assertEquals(Arrays.asList(13, 6), events);
	}

	@Test
	public void autoPlayerPlaysTheItemOnTheNextEngineAfterAnErrorAndReportsEvent14WhenNoneIsLeft() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new MediaInfo(60000, -1));
		AutoPlayer auto = (AutoPlayer) player("auto");
		auto.playMediaItem(new MediaItem(url, 0L));
		idle();
		assertEquals(ExoPlayerEngine.class, auto.currentPlayer.getClass());

		failOpening(auto.currentPlayer);
		assertEquals(IjkPlayerEngine.class, auto.currentPlayer.getClass());
		MediaPlayer ijk = ((AndroidVideoPlayer) auto.currentPlayer).mediaPlayer;
		assertEquals(DataSource.toDataSource(url), shadowOf(ijk).getDataSource());
		assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(ijk).getState());
		assertFalse(events.contains(14));

		failOpening(auto.currentPlayer);
		assertTrue(events.contains(14));
		assertEquals(ExoPlayerEngine.class, auto.currentPlayer.getClass());
	}
}
