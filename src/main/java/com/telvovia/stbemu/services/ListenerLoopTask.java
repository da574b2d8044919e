package com.telvovia.stbemu.services;

import b.b.i_2;

import java.net.DatagramPacket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

final class ListenerLoopTask implements Runnable{

    private final MulticastRemoteListener listener;
    private final i_2 subscriber;
    private final b.b.b.b_2 disposable;

    private ListenerLoopTask(MulticastRemoteListener listener, i_2 subscriber, b.b.b.b_2 disposable) {
        this.listener = listener;
        this.subscriber = subscriber;
        this.disposable = disposable;
    }

    public static Runnable create(MulticastRemoteListener listener, i_2 subscriber, b.b.b.b_2 d) {
        return new ListenerLoopTask(listener, subscriber, d);
    }
    @Override
    public void run() {
        while (!subscriber.b()) {
            try {
                byte[] buffer = new byte[1024];
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                listener.socket.receive(packet);
                MulticastRemoteListener.handlePacket(listener.socket, listener.announcement, packet);
            } catch (SocketTimeoutException | SocketException ignored) {
            } catch (Exception e) {
                subscriber.a(e);
            }
        }
        listener.stopListening();
        disposable.a();
        subscriber.k_();
    }
}
