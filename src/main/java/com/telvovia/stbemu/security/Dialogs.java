/*
 * Shows a long toast with a text message, or a modal alert built from string resources whose
 * single OK button just closes it.
 */
package com.telvovia.stbemu.security;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.iptvlocal.stb.R;

/**
 * Short messages and alerts shown to the user.
 */
public class Dialogs {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * With cancelable false, back presses and taps outside are ignored, so the OK button is the
	 * only way out.
	 */
	public static void showAlert(Context context, int titleRes, int messageRes, boolean cancelable) {
		new AlertDialog.Builder(context)
				.setTitle(titleRes)
				.setMessage(messageRes)
				.setCancelable(cancelable)
				.setPositiveButton(R.string.btn_ok, null)
				.show();
	}
}
