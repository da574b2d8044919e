/*
 * Rebuilds the audio track submenu each time it opens. It clears the old items, reads the current
 * player's selected track id, and subscribes to the player's track list, adding one item per
 * track. The items share group 100003, which is made single-choice once the subscribe call
 * returns. Clicking an item sets that track on the same player.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.api.Track;
import com.telvovia.stbemu.player.core.PlayerManager;

import java.util.concurrent.atomic.AtomicInteger;
import timber.log.Timber;

public class AudioLanguageActionProvider extends ActionProvider {
    protected PlayerManager playerManager;

    public AudioLanguageActionProvider(Context context) {
        super(context);
        AppComponent.getInstance().inject(this);
    }

    @Override
    public View onCreateActionView() {
        // Эта кнопка пунктом в меню, поэтому нет никакого вью
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        // Эта кнопка пунктом в меню, поэтому у нее есть подменю
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu sub) {
        // Список языков может меняться, необходимо удалить устаревшие элементы из меню
        sub.clear();

        Timber.d("AudioLanguageActionProvider::onPrepareSubMenu()");

        MediaPlayer2 mediaPlayer = playerManager.getCurrentPlayer();
        int selected = mediaPlayer.getAudioTrack().getId();

        // Shared counter for item ids, so each added track gets the next id.
        AtomicInteger itemId = new AtomicInteger(1);

        mediaPlayer
                .getAudioTracks()
                .doOnError(StackTraceConsumer.getInstance())
                .subscribe(AudioTrackMenuConsumer.create(sub, itemId, selected, mediaPlayer));

        sub.setGroupCheckable(100003, true, true);
    }

    static void addAudioTrackItem(SubMenu sub, AtomicInteger itemId, int selected, MediaPlayer2 mediaPlayer,
            Track track) throws Exception {
        Timber.d("Found audio: " + track);

        // The title joins language and description with no separator. The item is checked when its
        // track id equals the id read before listing.
        MenuItem item = sub.add(100003, itemId.get() + 100003, 0, track.getLanguage() + track.getDescription());
        item.setChecked(track.getId() == selected);
        item.setOnMenuItemClickListener(AudioTrackItemClickListener.create(mediaPlayer, track));
        // Incremented after each add, so the first track gets id 100004 and the next 100005.
        itemId.incrementAndGet();
    }

    /**
     * Returns true so the menu treats the click as handled.
     */
    static boolean onAudioTrackSelected(MediaPlayer2 mediaPlayer, Track track, MenuItem item) {
        mediaPlayer.setAudioTrack(track.getId());
        return true;
    }
}
