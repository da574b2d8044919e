package com.telvovia.stbemu.security;

import android.content.Context;
import android.provider.Settings;

/**
 * The identity of this device.
 */
public class DeviceIdentity {

	/**
	 * The device's Android id, or an empty string when it has none.
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
