/*
 * Drives one launch in order: an optional portal override saved to the current profile, activity
 * setup, and draining of queued main-looper work. It then prints a recursive text dump of the
 * visible view tree and saves a bitmap drawn from the decor view.
 */
package com.telvovia.stbemu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.telvovia.stbemu.di.AppComponent;

/**
 * The start command (README): runs the app in Robolectric, its host. Robolectric creates App from
 * the manifest; this launches MainActivity or -Dactivity=<class>, prints the visible views and writes
 * target/screen.png. -Dportal=<url> sets the current profile's portal URL first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		String portal = System.getProperty("portal");
		if (portal != null) {
			// The stored settings are loaded before the current profile is read and changed, and
			// update() then stores the new URL.
			AppComponent.getInstance().getSettingsLoader().load(AppComponent.getInstance().getContext());
			AppComponent.getInstance().getAppSetup().getCurrentProfile().setPortalUrl(portal);
			AppComponent.getInstance().getAppSetup().getCurrentProfile().update();
		}
		String name = System.getProperty("activity", "com.telvovia.stbemu.activities.MainActivity");
		// Class.forName throws ClassNotFoundException for an unknown class name, which fails the
		// run.
		Activity activity = Robolectric.setupActivity((Class<? extends Activity>) Class.forName(name));
		// Runs the tasks posted to the main looper during setup, so the printed tree and the
		// screenshot include their effects.
		ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		print(root, "");
		// createBitmap rejects a zero size, so a root that has not been laid out, for example 0 by
		// 0, still gives a 1 by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// The path is relative to the working directory, and a missing target folder makes
		// FileOutputStream throw FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String url = view instanceof android.webkit.WebView ? " url=" + ((android.webkit.WebView) view).getUrl() : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text + url);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
