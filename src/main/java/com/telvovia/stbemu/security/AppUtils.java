package com.telvovia.stbemu.security;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.iptvlocal.stb.R;
import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Alerts, and the device ids a profile's box reports to its portal.
 */
public class AppUtils {

	/**
	 * A profile's device ids: the generated device id, and the second id and signature the
	 * profile holds (empty until it has them).
	 */
	public static class DeviceIdInfo {
		public final String deviceId;
		public final String deviceId2;
		public final String signature;

		DeviceIdInfo(String deviceId, String deviceId2, String signature) {
			this.deviceId = deviceId;
			this.deviceId2 = deviceId2;
			this.signature = signature;
		}

		@Override
		public String toString() {
			return deviceId;
		}
	}

	public static void showAlert(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.btn_ok, null)
				.show();
	}

	/**
	 * Mode 0 derives the id from the profile itself, mode 1 from its MAC address.
	 */
	public static DeviceIdInfo generateDeviceId(Activity activity, ProfileEntity profile, int mode) {
		return generateDeviceId(activity, profile, mode, null);
	}

	/**
	 * Mode 2 derives the id from the given seed; modes 0 and 1 as above.
	 */
	public static DeviceIdInfo generateDeviceId(Activity activity, ProfileEntity profile, int mode, String seed) {
		SharedPreferences preferences = activity.getSharedPreferences(String.valueOf(profile.getId()), Context.MODE_PRIVATE);
		String source;
		switch (mode) {
			case 1:
				source = preferences.getString("mac_address", "").toUpperCase();
				break;
			case 2:
				source = seed;
				break;
			default:
				source = profile.getUuid();
		}
		return new DeviceIdInfo(sha256(source), preferences.getString("device_id2", ""),
				preferences.getString("device_signature", ""));
	}

	private static String sha256(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
