/*
 * Receives remote key datagrams on port 9999 at the listener's address, on an io worker thread,
 * and emits each decoded, non-empty result into the Flowable. It holds a Wi-Fi multicast lock
 * while running. On exit it releases the lock if held and closes the socket if opened. A 100 ms
 * socket timeout makes receive return regularly, so cancellation is noticed within about that
 * time.
 */
package com.telvovia.stbemu.services;

import android.net.wifi.WifiManager;

import io.reactivex.FlowableEmitter;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;
import timber.log.Timber;

final class ReceiveLoopTask implements Runnable {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;
    private final FlowableEmitter subscriber;
    private ReceiveLoopTask(RemoteControlListener listener, WifiManager.MulticastLock wifiLock, FlowableEmitter subscriber) {
        this.listener = listener;
        this.lock = wifiLock;
        this.subscriber = subscriber;
    }

    public static Runnable create(RemoteControlListener listener, WifiManager.MulticastLock wifiLock, FlowableEmitter subscriber) {
        return new ReceiveLoopTask(listener, wifiLock, subscriber);
    }
    @Override
    public void run() {
        try {
            lock.acquire();
            // The socket is stored on the listener because sendPingResponse replies through this
            // same socket.
            listener.socket = DatagramChannel.open().socket();
            // Address reuse is enabled before binding, because the socket API leaves the effect of
            // changing it after bind undefined.
            listener.socket.setReuseAddress(true);
            listener.socket.bind(new InetSocketAddress(listener.remoteAddress, 9999));
            listener.socket.setSoTimeout(100);
            Timber.d("Listening on " + listener.socket.getLocalAddress() + ":" + listener.socket.getLocalPort());
            while (!subscriber.isCancelled()) {
                try {
                    byte[] buffer = new byte[1024];
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    listener.socket.receive(packet);
                    String result = listener.decodePacket(packet);
                    Timber.d("send key event: " + result);
                    // Unrecognised messages, pings and key actions other than press decode to an
                    // empty string and are not emitted.
                    if (!result.isEmpty()) {
                        subscriber.onNext(result);
                    }
                } catch (SocketTimeoutException ignored) {
                } catch (Exception e) {
                    // Per-packet failures, such as bad cipher padding or invalid JSON, are
                    // reported, and the loop keeps receiving.
                    subscriber.onError(e);
                }
            }
            Timber.d("RC " + listener.index + ": Stopping remote control listener on " + listener.remoteAddress.toString());
        } catch (SocketException e) {
            // Setup failures, such as a failed bind, end the task before the loop starts; the
            // finally block still cleans up.
            subscriber.onError(e);
        } catch (Exception e) {
            subscriber.onError(e);
        } finally {
            Timber.d("Releasing lock: %s", lock);
            // The isHeld check covers a failure during or before acquire.
            if (lock.isHeld()) {
                lock.release();
            }
            Timber.d("Closing socket... %s", listener.socket);
            if (listener.socket != null) {
                listener.socket.close();
            }
        }
        // Completion is signalled only after cleanup has run.
        subscriber.onComplete();
    }
}
