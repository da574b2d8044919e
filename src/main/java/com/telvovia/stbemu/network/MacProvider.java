package com.telvovia.stbemu.network;

import io.reactivex.Observable;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network interfaces.
 */
public class MacProvider {

	/**
	 * Emits every network interface of the device, then completes.
	 */
	public static Observable<NetworkInterface> networkInterfaces() {
		return Observable.create(emitter -> {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				emitter.onNext(networkInterface);
			}
			emitter.onComplete();
		});
	}
}
