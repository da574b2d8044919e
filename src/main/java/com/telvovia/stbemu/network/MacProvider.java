package com.telvovia.stbemu.network;

import java.net.NetworkInterface;
import java.util.Collections;

import b.b.h_2;

/**
 * The device's network interfaces.
 */
public class MacProvider {

	/**
	 * Emits every network interface of the device, then completes.
	 */
	public static h_2<NetworkInterface> networkInterfaces() {
		return h_2.a((b.b.j<NetworkInterface>) emitter -> {
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				emitter.a(networkInterface);
			}
			emitter.k_();
		});
	}
}
