/*
 * Drives a firmware update flow that the page polls. startCheck downloads an image header in a
 * background task and parses its date, version and description. startUpdate hands those values to
 * the updater and starts progress. Three fields carry the flow: state selects the text from
 * getStatusStr, percent advances by 20 on each getPercents call, and status is the numeric code
 * from getStatus. Both the JavaScript calls and the background task write status. When percent
 * reaches 100, finishUpdate runs through SecurityChecker.
 */
package com.telvovia.stbemu.task;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.activities.MainActivity;
import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.engine.core.EventTarget;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import org.apache.commons.io.IOUtils;
import timber.log.Timber;

public class FirmwareUpdateBridge extends BridgeBase {

    /**
     * Progress shown to the page, always 0 to 100 in steps of 20. startUpdate sets it to 20 and
     * only getPercents advances it.
     */
    private int percent = 0;
    /**
     * 0 before any check; 2 from startCheck until getStatusStr first reports the finished check; 1
     * after that and during an update.
     */
    private int state = 0;
    /**
     * Replaced by a fresh object at the start of every background check, so the getters can return
     * null until each header line has been parsed.
     */
    private FirmwareInfo info = new FirmwareInfo();

    /**
     * Volatile because FirmwareInfoTask writes it on its worker thread while JavaScript calls read
     * it on another thread.
     */
    private volatile int status = 21;

    public FirmwareUpdateBridge(EventTarget target) {
        super(target);
    }

    @JavascriptInterface
    public String getStatusStr() {
        String strStatus = "";
        if (state == 0) {
            strStatus = "";
        } else if (state == 2) {
            strStatus = "File check finished";
            state = 1;
        } else if (state == 1) {
            if (percent == 0) {
                strStatus = "IDLE";
            } else if (percent > 0 && percent < 100) {
                strStatus = "Updating...";
            } else if (percent == 100) {
                strStatus = "Finished";
            }
        }
        return logResult(strStatus);
    }

    @JavascriptInterface
    public int getStatus() {
        return logResult(status);
    }

    @JavascriptInterface
    public int getPercents() {
        // Returns the value before advancing. After startUpdate, the calls return 20, 40, 60 and
        // 80 while percent climbs to 100. The call that reaches 100 sets status 16 and hands
        // FirmwareUpdateRunnable, which calls finishUpdate, to SecurityChecker.execute. Percent
        // stays 100, so every later call repeats both steps.
        int current = percent;
        if (percent < 100) {
            percent += 20;
        }

        if (percent == 100) {
            status = 16;
            com.telvovia.stbemu.security.SecurityChecker.execute(getContext(), FirmwareUpdateRunnable.create(this));
        }
        return logResult(current);
    }

    void finishUpdate() {
        // activity must be a MainActivity, or this cast throws ClassCastException.
        com.telvovia.stbemu.security.SecurityChecker.check((MainActivity) activity);
    }

    @JavascriptInterface
    public int getActiveBank() {
        return logResult(getFlashController().execute("GetCurrentBank"));
    }

    @JavascriptInterface
    public int GetFlashBankCount() {
        // The bank count is a constant 2; the flash controller is not asked.
        return logEventResult(2);
    }

    @JavascriptInterface
    public void startCheck(String imageUrl) {
        logEvent(imageUrl);
        // State and status are set before the task starts, so a poll made right after this call
        // already sees state 2 and status 23.
        state = 2;
        status = 23;
        // AsyncTask.execute runs on its shared serial background executor; the info fields are
        // filled in later.
        new FirmwareInfoTask().execute(imageUrl);
    }

    @JavascriptInterface
    public String getImageVersionStr() {
        // Null before a check has parsed the header, or when the header has no such line.
        return logEventResult(info.version);
    }

    @JavascriptInterface
    public String getImageDateStr() {
        return logEventResult(info.date);
    }

    @JavascriptInterface
    public String getImageDescStr() {
        return logEventResult(info.description);
    }

    @JavascriptInterface
    public void startUpdate(int bank, String imageLocation) {
        logEvent(bank, imageLocation);

        // Progress restarts at 20 even when no header was parsed. The updater is called only when
        // version, description and date are all present.
        state = 1;
        status = 6;
        percent = 20;

        if (info.version != null && info.description != null && info.date != null) {
            Timber.d("Upgrading MainActivity firmware...");
            // Copies the parsed header into the inherited firmware object before it is handed to
            // updater.update.
            firmware.setVersion(info.version);
            firmware.setDescription(info.description);
            firmware.setDate(info.date);

            updater.update(firmware);
        }
    }

    @JavascriptInterface
    public void startAutoUpdate(String coreFolder, boolean arg1) {
        logEvent(coreFolder, arg1);
    }

    @JavascriptInterface
    public void eventProgress() {
        logEvent();
    }

    @JavascriptInterface
    public void eventStateChanged() {
        logEvent();
    }

    /**
     * Header values from the latest check; each field stays null until its prefix line is read.
     */
    private static class FirmwareInfo {
        String date;
        String version;
        String description;
    }

    /**
     * Runs off the UI thread. Its String result is always empty and onPostExecute is not
     * overridden, so results reach the page only through info and status.
     */
    private class FirmwareInfoTask extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... params) {
            BufferedReader reader = null;
            try {
                // 23 while reading, 21 after a clean read up to the data marker or end of stream,
                // and 27 if anything throws, such as a malformed URL or a failed connection.
                status = 23;
                info = new FirmwareInfo();
                URL url = new URL(params[0]);
                URLConnection conn = url.openConnection();
                conn.connect();
                // Without a charset, InputStreamReader uses the platform default, which is UTF-8
                // on Android.
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    Timber.d("line: %s", line);
                    // Values are what follows the prefix, trimmed: "Date: abc" gives "abc". Each
                    // check starts empty, so a header absent this time stays null.
                    if (line.startsWith("Date:")) {
                        info.date = line.substring("Date:".length()).trim();
                    } else if (line.startsWith("Image Version:")) {
                        info.version = line.substring("Image Version:".length()).trim();
                    } else if (line.startsWith("Image Description:")) {
                        info.description = line.substring("Image Description:".length()).trim();
                    } else if (line.startsWith("Start data...")) {
                        // Reading stops at the data marker, so the image body after the header is
                        // not read.
                        break;
                    }
                }
                reader.close();
                Timber.d("Image info:%s::%s::%s", info.date, info.version, info.description);
                status = 21;
            } catch (Exception e) {
                Timber.e(e);
                status = 27;
            } finally {
                // closeQuietly does nothing on a null or already closed reader, so it releases the
                // stream on the exception path without disturbing the normal close.
                IOUtils.closeQuietly(reader);
            }
            return "";
        }
    }
}
