/*
 * Relays storage mount and unmount broadcasts to registered listeners. onReceive logs each action,
 * takes the path of the intent's data URI and calls every listener with it in registration order;
 * any other action is only logged. Listeners are kept in a plain list, so a listener added twice
 * is called twice, and removeListener drops only one occurrence.
 */
package com.telvovia.stbemu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.security.logging.AppLogger;
import com.telvovia.stbemu.storage.MediaStateListener;

import java.util.ArrayList;

public class MediaStateReceiver extends BroadcastReceiver {

    private final static AppLogger logger = AppLogger.getLogger(MediaStateReceiver.class);
    /**
     * Listeners must not add or remove listeners from inside a callback, because the for-each
     * loops would then throw ConcurrentModificationException.
     */
    ArrayList<MediaStateListener> listeners = new ArrayList<>();

    public void addListener(MediaStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MediaStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyUnmounted(String path) {
        for(MediaStateListener listener: listeners) {
            listener.onUnmounted(path);
        }
    }

    private void notifyMounted(String path) {
        for(MediaStateListener listener: listeners) {
            listener.onMounted(path);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        logger.debug("[MEDIA STATE]: " + action + ", data: " + intent.getData());

        if (action.equals(android.content.Intent.ACTION_MEDIA_MOUNTED)) {
            // The intent must carry a data URI; only its path part is passed on.
            notifyMounted(intent.getData().getPath());
        } else if(action.equals(android.content.Intent.ACTION_MEDIA_UNMOUNTED)) {
            notifyUnmounted(intent.getData().getPath());
        }
    }
}
