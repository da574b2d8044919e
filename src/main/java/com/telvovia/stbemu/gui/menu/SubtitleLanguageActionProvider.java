/*
 * Rebuilds the subtitle track submenu each time it opens. It clears the old items, reads the
 * current player's selected subtitle id, and walks the player's subtitle tracks, adding one item
 * per track. Group 100003 is then made single-choice. Clicking an enabled item sets that subtitle
 * track on the same player.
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

public class SubtitleLanguageActionProvider extends ActionProvider {
    protected PlayerManager playerManager;

    public SubtitleLanguageActionProvider(Context context) {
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

        Timber.d("SubtitleLanguageActionProvider::onPrepareSubMenu()");

        MediaPlayer2 mediaPlayer = playerManager.getCurrentPlayer();

        AtomicInteger itemId = new AtomicInteger(1);
        // Read before listing so each item can be checked by comparing its track id with this
        // value.
        int selected = mediaPlayer.getSubtitleTrack().getId();

        mediaPlayer
                .getSubtitleTracks()
                .doOnError(StackTracePrintingConsumer.getInstance())
                .forEach(SubtitleLanguageSubMenuConsumer.create(sub, itemId, selected, mediaPlayer));

        sub.setGroupCheckable(100003, true, true);
    }

    static void addSubtitleItem(SubMenu sub, AtomicInteger itemId, int selected, MediaPlayer2 mediaPlayer,
            Track track) throws Exception {
        MenuItem item = sub.add(100003, itemId.get() + 100003, 0, track.getLanguage() + track.getDescription());
        // Only tracks of type 0 can be chosen; tracks of any other type are listed but disabled.
        item.setEnabled(track.getType() == 0);
        item.setChecked(track.getId() == selected);
        item.setOnMenuItemClickListener(SubtitleLanguageItemClickListener.create(mediaPlayer, track));
        // Incremented after each add, so ids run 100004, 100005 and so on.
        itemId.incrementAndGet();
    }

    /**
     * Returns true so the menu treats the click as handled.
     */
    static boolean onSubtitleTrackSelected(MediaPlayer2 mediaPlayer, Track track, MenuItem item) {
        mediaPlayer.setSubtitleTrack(track.getId());
        return true;
    }
}
