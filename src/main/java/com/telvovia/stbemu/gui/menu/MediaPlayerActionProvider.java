/*
 * Rebuilds the player choice submenu each time it opens. It clears the old items, reads the
 * running player's name and the profile's preferred player, and adds one item per registered
 * player. Each item's label, check mark and enabled state depend on those two names and the
 * profile's lock flag. Group 100001 is then made single-choice. A click switches the player
 * manager to that player's class, restarts playback and refreshes the menu.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.playback.control.PlayerController;
import com.telvovia.stbemu.gui.MenuRefresher;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.player.core.PlayerInfo;
import com.telvovia.stbemu.player.core.PlayerManager;
import com.telvovia.stbemu.security.AppSetup;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import timber.log.Timber;

public class MediaPlayerActionProvider extends ActionProvider {
    PlayerManager playerManager;
    AppSetup settings;

    public MediaPlayerActionProvider(Context context) {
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
        // Список плееров может меняться, необходимо удалить устаревшие элементы из меню
        sub.clear();

        Timber.d("MediaPlayerActionProvider::onPrepareSubMenu()");

        String currentPlayer = playerManager.getCurrentPlayerName();
        PlayerController profileSettings = this.settings.getProfileSettings();
        String profilePlayer = profileSettings.getMediaPlayer();

        AtomicInteger itemId = new AtomicInteger(1);

        Stream
                .of(playerManager.getPlayers().entrySet())
                .forEach(MediaPlayerEntryConsumer.create(this, sub, itemId, profilePlayer, currentPlayer, profileSettings));

        sub.setGroupCheckable(100001, true, true);
    }

    static void addPlayerItem(MediaPlayerActionProvider provider, SubMenu sub, AtomicInteger itemId,
            String profilePlayer, String currentPlayer, PlayerController profileSettings, Map.Entry entry) {
        // Entry keys are player names, compared with the current and profile names. Values are the
        // player descriptions. The raw Map.Entry needs both casts.
        String key = (String) entry.getKey();
        PlayerInfo playerInfo = (PlayerInfo) entry.getValue();
        MenuItem item = sub.add(100001, itemId.get() + 100001, 0, playerInfo.getName());
        if (key.equals(profilePlayer)) {
            item.setTitle(item.getTitle() + " [PROFILE DEFAULT]");
        }
        if (currentPlayer.equals(key)) {
            item.setChecked(true);
        }
        // If the profile prefers "auto" and is locked, every item is disabled. If it prefers a
        // named player and is locked, only the "auto" item is disabled. An unlocked profile leaves
        // all items enabled.
        if (profilePlayer.equals("auto")) {
            if (profileSettings.isPlayerLocked()) {
                item.setEnabled(false);
            }
        } else if (key.equals("auto") && profileSettings.isPlayerLocked()) {
            item.setEnabled(false);
        }
        item.setOnMenuItemClickListener(MediaPlayerItemClickListener.create(provider, playerInfo));
        itemId.incrementAndGet();
    }

    static boolean onPlayerSelected(MediaPlayerActionProvider provider, PlayerInfo playerInfo, MenuItem item) {
        return provider.switchPlayer(playerInfo.getPlayerClass());
    }

    /**
     * Sets and initialises the new player before restarting playback. Returning false leaves the
     * click unmarked as handled.
     */
    final boolean switchPlayer(Class<? extends MediaPlayer2> engineClass) {
        Timber.d("Setting new media player %s", engineClass);

        playerManager
                .setPlayer(engineClass)
                .init();

        playerManager.restartPlayback();

        MenuRefresher.getInstance().refresh(false);

        return false;
    }
}
