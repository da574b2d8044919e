package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.services.MagPvrService;
import com.telvovia.stbemu.stb.api.task.record.RecordTask;
import com.telvovia.stbemu.stb.api.task.record.RecordTaskImpl;

/**
 * The page's recording manager: creates, removes and lists the tasks of the recording service that
 * MainActivity binds. Times are milliseconds since the epoch.
 */
public class PvrBridge extends BridgeBase {

    public PvrBridge(EventTarget target) {
        super(target);
    }

    private MagPvrService service() {
        return ((MainActivity) activity).getPvrService();
    }

    /**
     * Answers the new task's id, or -1 when the service refuses it.
     */
    @JavascriptInterface
    public int CreateTask(String url, String fileName, long startTime, long endTime) {
        logEvent(url, fileName, startTime, endTime);
        RecordTaskImpl task = new RecordTaskImpl();
        task.url = url;
        task.fileName = fileName;
        task.setStartTime(startTime);
        task.setStopTime(endTime);
        return logResult(service().scheduleTask(task) ? task.getId() : -1);
    }

    @JavascriptInterface
    public void RemoveTask(int id) {
        logEvent(id);
        for (RecordTask task : service().getItems()) {
            if (task.getId() == id) {
                service().removeTask(task);
                return;
            }
        }
    }

    @JavascriptInterface
    public String GetAllTasks() {
        return logResult(JsonMapper.getInstance().toJson(service().getItems()));
    }
}
