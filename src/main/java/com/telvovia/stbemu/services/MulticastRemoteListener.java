package com.telvovia.stbemu.services;

import android.content.Context;

import b.b.h_2;
import b.b.i_2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

class MulticastRemoteListener {

    MulticastSocket socket;
    final AtomicInteger listenerIds = new AtomicInteger(0);
    final InetAddress group;
    RemoteControlListener listener;
    final int handlerId;
    private RemoteDeviceInfo settings = new RemoteDeviceInfo();
    JSONObject announcement;

    MulticastRemoteListener(int id, MulticastSocket socket, InetAddress group){
        this.handlerId = id;
        this.socket = socket;
        this.group = group;
    }

    h_2<String> start(Context context) {
        settings.populate(context);
        announcement = settings.toJson();

        return h_2.a(MulticastStartAction.create(this, context));
    }

    final void listen(i_2<String> subscriber, b.b.b.b_2 d) {
        b.b.g.a_2.b().a().a(ListenerLoopTask.create(this, subscriber, d));
    }

    final void stopListening(){
        g.a.a_2.a("RC HANDLER " + handlerId + ": Stopping listening on " + group + " at " + socket);
        if (socket != null) {
            try {
                g.a.a_2.a("Leaving multicast group....");
                socket.leaveGroup(RemoteControlService.MULTICAST_ADDRESS.getAddress());
            } catch (IOException e) {
                g.a.a_2.a(e);
            }
            socket.close();
        }
    }
    static void handlePacket(MulticastSocket socket, JSONObject settings, DatagramPacket request)
    {
        String message = new String(request.getData(), request.getOffset(), request.getLength());
        try {
            JSONObject data = new JSONObject(message);
            if(data.has("protocol") && data.has("port"))
            {
                sendReply(socket, settings, request.getAddress(), data.getString("protocol"), data.getInt("port"));
            }
        } catch (JSONException e) {
            g.a.a_2.b(e);
        }
    }

    private static void sendReply(MulticastSocket socket, JSONObject settings, InetAddress remoteAddress, String protocol, int port) {
        try {
            String reply = settings.toString();
            byte[] replyBytes = reply.getBytes();
            DatagramPacket response = new DatagramPacket(replyBytes, replyBytes.length);
            response.setAddress(remoteAddress);
            response.setPort(port);
            socket.send(response);
        } catch (IOException e) {
            g.a.a_2.b(e);
        }
    }
}
