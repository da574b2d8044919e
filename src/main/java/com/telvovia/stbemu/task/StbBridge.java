package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;

/**
 * The box's main page object: the page's player, settings and folder calls, each handed on to the
 * part of the app that does the work.
 */
public class StbBridge extends BridgeBase {

    public StbBridge(EventTarget target) {
        super(target);
    }

    private MediaPlayer2 player;

    /**
     * The current player; the page gets the events of each new one through gSTB.onEvent(code).
     */
    private MediaPlayer2 player() {
        MediaPlayer2 current = AppComponent.getInstance().getPlayerManager().getCurrentPlayer();
        if (current != player) {
            player = current;
            current.getStatusSubject().f(status -> browser.executeScript("gSTB.onEvent(" + status.getEvent() + ")"));
        }
        return current;
    }

    @JavascriptInterface
    public void Play(String url) {
        logEvent(url);
        player().playMediaItem(new MediaItem(url, null));
    }

    @JavascriptInterface
    public void Pause() {
        logEvent();
        player().pause();
    }

    @JavascriptInterface
    public void Continue() {
        logEvent();
        player().resume();
    }

    @JavascriptInterface
    public void Stop() {
        logEvent();
        player().stop();
    }

    @JavascriptInterface
    public void SetPosition(long position) {
        logEvent(position);
        player().seekTo(position);
    }

    @JavascriptInterface
    public long GetPosition() {
        return logResult(player().getPosition());
    }

    @JavascriptInterface
    public long GetLength() {
        return logResult(player().getDuration());
    }

    @JavascriptInterface
    public void SetVolume(int volume) {
        logEvent(volume);
        player().setVolume(volume);
    }

    @JavascriptInterface
    public int GetVolume() {
        return logResult(player().getVolume());
    }
}
