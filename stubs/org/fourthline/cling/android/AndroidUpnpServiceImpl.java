// Stand-in for cling's org.fourthline.cling.android.AndroidUpnpServiceImpl: the Android service that runs the UPnP
// stack; its binder is the AndroidUpnpService. It does not listen for announcements, so it searches once on start.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {

	protected ExecutorService executor;
	protected Registry registry;
	protected ControlPoint controlPoint;
	protected Binder binder = new Binder();

	@Override
	public void onCreate() {
		super.onCreate();
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "upnp");
			thread.setDaemon(true);
			return thread;
		});
		registry = new Registry();
		controlPoint = new ControlPoint(registry, executor);
		controlPoint.search();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		executor.shutdownNow();
		super.onDestroy();
	}

	protected class Binder extends android.os.Binder implements AndroidUpnpService {
		@Override
		public Registry getRegistry() {
			return registry;
		}

		@Override
		public ControlPoint getControlPoint() {
			return controlPoint;
		}
	}
}
