/*
 * Exposes JavaScript-callable methods to the page and forwards each one to an app component
 * fetched from AppComponent at call time. Those components are the current media player, the
 * profile's PortalSettings maps (env, rdir, user, custom, storage) or the mount table. Most
 * methods log their arguments through logEvent or logCall and wrap their answer in logResult.
 * Player status flows the other way: the constructor registers a listener that runs gSTB.onEvent
 * in the page for each status. Because nothing is stored, each call reaches whatever AppComponent
 * returns at that moment.
 */
package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.google.gson.reflect.TypeToken;
import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.fs.FileNode;
import com.telvovia.stbemu.fs.MountTable;
import com.telvovia.stbemu.player.api.MediaItem;
import com.telvovia.stbemu.player.api.MediaPlayer2;
import com.telvovia.stbemu.settings.PortalSettings;
import com.telvovia.stbemu.task.model.DirListing;
import com.telvovia.stbemu.task.model.FileEntry;
import com.telvovia.stbemu.task.model.MapResult;
import com.telvovia.stbemu.task.model.StatusResult;
import com.telvovia.stbemu.task.model.VarList;

import java.util.Map;

/**
 * The box's main page object: the page's player, settings and folder calls, each handed on to the
 * part of the app that does the work.
 */
public class StbBridge extends BridgeBase {

    public StbBridge(EventTarget target) {
        super(target);
        // The status's event code is concatenated into the script text, so a status whose
        // getEvent() gives 7 runs gSTB.onEvent(7) in the page.
        AppComponent.getInstance().getPlayerManager().setStatusListener(status -> browser.executeScript("gSTB.onEvent(" + status.getEvent() + ")"));
    }

    /**
     * The current player; the page gets the events of each one through gSTB.onEvent(code).
     */
    private static MediaPlayer2 player() {
        return AppComponent.getInstance().getPlayerManager().getCurrentPlayer();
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

    /**
     * The current profile's box settings.
     */
    private static PortalSettings settings() {
        return AppComponent.getInstance().getPortalSettings();
    }

    /**
     * Takes a JSON object whose varList field names the variables, looks each name up in the env
     * map, and returns the pairs as JSON inside a MapResult's result map. For example,
     * {"varList":["a"]} gives back a result holding a's value under "a".
     */
    @JavascriptInterface
    public String GetEnv(String varList) {
        logCall(varList);
        MapResult values = new MapResult();
        for (String name : JsonMapper.getInstance().<VarList>fromJson(varList, VarList.class).varList) {
            // settings() is fetched again for each name, so every lookup uses the PortalSettings
            // current at that moment.
            values.result.put(name, settings().getEnv().get(name));
        }
        return logResult(JsonMapper.getInstance().toJson(values));
    }

    /**
     * Writes every pair of a flat JSON object into the env map. The reply is always a default
     * StatusResult serialized as JSON, whatever the individual puts returned.
     */
    @JavascriptInterface
    public String SetEnv(String values) {
        logCall(values);
        // The anonymous TypeToken subclass keeps the Map<String, String> type argument at runtime,
        // which Gson needs to build a typed map instead of a raw one.
        Map<String, String> pairs = JsonMapper.getInstance().fromJson(values, new TypeToken<Map<String, String>>() {}.getType());
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            settings().getEnv().put(pair.getKey(), pair.getValue());
        }
        return logResult(JsonMapper.getInstance().toJson(new StatusResult()));
    }

    @JavascriptInterface
    public String RDir(String name) {
        logCall(name);
        return logResult(settings().getRdir().get(name));
    }

    @JavascriptInterface
    public String LoadUserData(String name) {
        logCall(name);
        return logResult(settings().getUser().get(name));
    }

    @JavascriptInterface
    public boolean SaveUserData(String name, String value) {
        logEvent(name, value);
        // The page receives whatever the user map's put reports, unchanged. The custom and storage
        // setters below follow the same pattern with their own maps.
        return logResult(settings().getUser().put(name, value));
    }

    @JavascriptInterface
    public boolean RemoveUserData(String name) {
        logCall(name);
        // Likewise, the result of remove is passed back as it is. The remove methods for custom
        // and storage behave the same way.
        return logResult(settings().getUser().remove(name));
    }

    @JavascriptInterface
    public String GetCustomVar(String name) {
        logCall(name);
        return logResult(settings().getCustom().get(name));
    }

    @JavascriptInterface
    public boolean SetCustomVar(String name, String value) {
        logEvent(name, value);
        return logResult(settings().getCustom().put(name, value));
    }

    @JavascriptInterface
    public boolean RemoveCustomVar(String name) {
        logCall(name);
        return logResult(settings().getCustom().remove(name));
    }

    @JavascriptInterface
    public String GetStorageItem(String name) {
        logCall(name);
        return logResult(settings().getStorage().get(name));
    }

    @JavascriptInterface
    public boolean SetStorageItem(String name, String value) {
        logEvent(name, value);
        return logResult(settings().getStorage().put(name, value));
    }

    @JavascriptInterface
    public boolean RemoveStorageItem(String name) {
        logCall(name);
        return logResult(settings().getStorage().remove(name));
    }

    /**
     * Lists the folder at a path under a mount point (e.g. "upnp/Server/Music"): its folders by name
     * and its files with their size; a path under no mount point or naming nothing lists nothing.
     */
    @JavascriptInterface
    public String ListDir(String path) {
        logCall(path);
        DirListing listing = new DirListing();
        MountTable table = AppComponent.getInstance().getMountTable();
        // Mount points are not sorted and the loop does not stop at the first hit, so every mount
        // point that prefixes the path adds entries to the same listing.
        for (String mountPoint : table.getMounts().keySet()) {
            if (path.startsWith(mountPoint)) {
                // splitPath gives the part of the path after the mount point. blockingSubscribe
                // holds this thread until resolution ends, so the listing is complete before it is
                // serialized, and errors go to ErrorLogger instead of the page.
                table.getMount(mountPoint).resolve(table.splitPath(mountPoint, path)).blockingSubscribe(node -> {
                    if (node instanceof FileNode) {
                        FileNode file = (FileNode) node;
                        // The size comes only from the first resource. A file with no resources,
                        // or with a null size there, is listed with size 0.
                        Long size = file.getResources().isEmpty() ? null : file.getResources().get(0).size;
                        listing.files.add(new FileEntry(node.getName(), size != null ? size : 0));
                    } else {
                        // Any node that is not a FileNode is counted as a folder, and only its
                        // name is kept.
                        listing.dirs.add(node.getName());
                    }
                }, ErrorLogger.getInstance());
            }
        }
        return logResult(JsonMapper.getInstance().toJson(listing));
    }
}
