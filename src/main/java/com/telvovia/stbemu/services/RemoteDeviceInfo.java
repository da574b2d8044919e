/*
 * Holds the description a device sends about itself to a remote control. populate fills the fields
 * from app settings, a string resource, the device id and fixed values, and toJson writes them as
 * an info message. populate must run before toJson, or the strings are missing and the numbers are
 * 0.
 */
package com.telvovia.stbemu.services;

import android.content.Context;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.security.DeviceIdentity;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

class RemoteDeviceInfo {

    private String deviceName;
    private String deviceType;
    private int port;
    private String serialNumber;
    private int screenWidth;
    private int screenHeight;
    private String deviceFamily;
    private String inputType;

    void populate(Context context) {
        deviceName = AppSetup.getInstance().getSettings().getDeviceName();
        deviceType = App.getAppContext().getString(R.string.remote_control_device_id);
        port = 9999;

        try {
            // The serial is the first 12 characters of the device id; an id shorter than 12
            // characters makes substring throw, and the placeholder text is used instead.
            serialNumber = DeviceIdentity.getDeviceId(context).substring(0, 12);
        }
        catch (StringIndexOutOfBoundsException e) {
            Timber.e(e);
            serialNumber = "- unknown -";
        }
        // Screen size, device family and input mode are fixed values, not read from the device.
        screenWidth = 1280;
        screenHeight = 720;
        deviceFamily = "unknown";
        inputType = "KEYBOARD";
    }

    JSONObject toJson() {
        JSONObject info = new JSONObject();

        try {
            // JSONObject.put with a null value removes the key, so a field left null by populate
            // is simply absent from the message.
            info.put("msgType", "info");
            info.put("name", deviceName);
            info.put("type", deviceType);
            info.put("port", port);
            info.put("serialNumber", serialNumber);
            info.put("screenWidth", screenWidth);
            info.put("screenHeight", screenHeight);
            info.put("deviceFamily", deviceFamily);
            info.put("modes", inputType);
        }
        catch (JSONException e) {
            // On a JSONException the object built so far is returned, never null.
            Timber.e(e);
        }
        return info;
    }
}
