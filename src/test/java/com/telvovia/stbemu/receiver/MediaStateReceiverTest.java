package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.storage.MediaStateListener;

@RunWith(RobolectricTestRunner.class)
public class MediaStateReceiverTest {

	private final List<String> heard = new ArrayList<>();

	private final MediaStateListener listener = new MediaStateListener() {
		@Override
		public void onMounted(String path) {
			heard.add("mounted " + path);
		}

		@Override
		public void onUnmounted(String path) {
			heard.add("unmounted " + path);
		}
	};

	private void send(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("file:///mnt/usb1")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anAddedListenerHearsMountsAndARemovedOneNothing() {
		MediaStateReceiver receiver = AppComponent.getInstance().getMediaStateReceiver();
		receiver.addListener(listener);
		send(Intent.ACTION_MEDIA_MOUNTED);
		send(Intent.ACTION_MEDIA_UNMOUNTED);
		receiver.removeListener(listener);
		send(Intent.ACTION_MEDIA_MOUNTED);

		assertEquals(List.of("mounted /mnt/usb1", "unmounted /mnt/usb1"), heard);
	}
}
