package com.telvovia.stbemu.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.format.Formatter;

import com.telvovia.stbemu.task.model.DiskInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import timber.log.Timber;

/**
 * What the emulated box reads from the device it runs on: assets, the Wi-Fi connection and the disks.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The asset's text, or "" when it cannot be read.
     */
    public static String readAssetFile(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.e(e);
            return "";
        }
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }

    /**
     * The name of the connected Wi-Fi network, without Android's quotes; "" when there is none.
     */
    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        // Android names no network "<unknown ssid>".
        String ssid = info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID()) ? "" : info.getSSID();
        return ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /**
     * The device's IPv4 address on Wi-Fi, dotted; "0.0.0.0" when it has none.
     */
    public static String getWifiIpAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return Formatter.formatIpAddress(info == null ? 0 : info.getIpAddress());
    }

    /**
     * The mounted disks: the shared storage, when it is mounted.
     */
    public static List<DiskInfo> getHddInfo() {
        List<DiskInfo> disks = new ArrayList<>();
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            DiskInfo disk = new DiskInfo();
            disk.mountPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            disk.readOnly = Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
            disks.add(disk);
        }
        return disks;
    }
}
