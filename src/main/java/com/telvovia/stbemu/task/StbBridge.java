package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.fs.FileNode;
import com.telvovia.stbemu.fs.MountTable;
import com.telvovia.stbemu.task.model.DirListing;
import com.telvovia.stbemu.task.model.FileEntry;

/**
 * The box's main page object: the page's player, settings and folder calls, each handed on to the
 * part of the app that does the work.
 */
public class StbBridge extends BridgeBase {

    public StbBridge(EventTarget target) {
        super(target);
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
        for (String mountPoint : table.getMounts().keySet()) {
            if (path.startsWith(mountPoint)) {
                table.getMount(mountPoint).resolve(table.splitPath(mountPoint, path)).a(node -> {
                    if (node instanceof FileNode) {
                        Long size = ((FileNode) node).getResources().get(0).size;
                        listing.files.add(new FileEntry(node.getName(), size != null ? size : 0));
                    } else {
                        listing.dirs.add(node.getName());
                    }
                }, ErrorLogger.getInstance());
            }
        }
        return logResult(JsonMapper.getInstance().toJson(listing));
    }
}
