/*
 * Runs on an io worker thread and answers discovery datagrams on the multicast socket until the
 * outer emitter is disposed, then tears the session down. Each datagram goes to
 * MulticastRemoteListener.handlePacket together with the prepared announcement. Socket timeouts
 * and socket exceptions are swallowed so the loop can check for disposal again. Any other
 * exception is passed to onError, and the loop keeps running.
 */
package com.telvovia.stbemu.services;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import java.net.DatagramPacket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

final class ListenerLoopTask implements Runnable{

    private final MulticastRemoteListener listener;
    private final ObservableEmitter subscriber;
    private final Disposable disposable;

    private ListenerLoopTask(MulticastRemoteListener listener, ObservableEmitter subscriber, Disposable disposable) {
        this.listener = listener;
        this.subscriber = subscriber;
        this.disposable = disposable;
    }

    public static Runnable create(MulticastRemoteListener listener, ObservableEmitter subscriber, Disposable disposable) {
        return new ListenerLoopTask(listener, subscriber, disposable);
    }
    @Override
    public void run() {
        while (!subscriber.isDisposed()) {
            try {
                // A new 1024-byte buffer for each packet means an earlier reply can never leak
                // into the next parse. Any payload beyond 1024 bytes is cut off.
                byte[] buffer = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                listener.socket.receive(packet);
                MulticastRemoteListener.handlePacket(listener.socket, listener.announcement, packet);
            } catch (SocketTimeoutException | SocketException ignored) {
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
        // Cleanup runs in a fixed order: first the socket leaves the group and closes, then the
        // inner key-event subscription is disposed, and last the emitter completes.
        listener.stopListening();
        disposable.dispose();
        subscriber.onComplete();
    }
}
