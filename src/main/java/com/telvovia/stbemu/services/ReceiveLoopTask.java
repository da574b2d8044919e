package com.telvovia.stbemu.services;

import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.DatagramChannel;

final class ReceiveLoopTask implements Runnable {
    private final RemoteControlListener listener;
    private final WifiManager.MulticastLock lock;
    private final b.b.d_2 subscriber;
    private ReceiveLoopTask(RemoteControlListener listener, WifiManager.MulticastLock wifiLock, b.b.d_2 subscriber) {
        this.listener = listener;
        this.lock = wifiLock;
        this.subscriber = subscriber;
    }

    public static Runnable create(RemoteControlListener listener, WifiManager.MulticastLock wifiLock, b.b.d_2 subscriber) {
        return new ReceiveLoopTask(listener, wifiLock, subscriber);
    }
    @Override
    public void run() {
        try {
            lock.acquire();
            listener.socket = DatagramChannel.open().socket();
            listener.socket.setReuseAddress(true);
            listener.socket.bind(new InetSocketAddress(listener.remoteAddress, 9999));
            listener.socket.setSoTimeout(100);
            g.a.a_2.a("Listening on " + listener.socket.getLocalAddress() + ":" + listener.socket.getLocalPort());
            while (!subscriber.b()) {
                try {
                    byte[] buffer = new byte[1024];
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    listener.socket.receive(packet);
                    String result = listener.decodePacket(packet);
                    g.a.a_2.a("send key event: " + result);
                    if (!result.isEmpty()) {
                        subscriber.a(result);
                    }
                } catch (SocketTimeoutException ignored) {
                } catch (Exception e) {
                    subscriber.a(e);
                }
            }
            g.a.a_2.a("RC " + listener.index + ": Stopping remote control listener on " + listener.remoteAddress.toString());
        } catch (SocketException e) {
            subscriber.a(e);
        } catch (Exception e) {
            subscriber.a(e);
        } finally {
            g.a.a_2.a("Releasing lock: %s", lock);
            if (lock.isHeld()) {
                lock.release();
            }
            g.a.a_2.a("Closing socket... %s", listener.socket);
            if (listener.socket != null) {
                listener.socket.close();
            }
        }
        subscriber.k_();
    }
}
