/*
 * Holds the state for one remote-control session on a multicast group: a multicast socket that
 * answers discovery requests, and a RemoteControlListener that receives key events. start fills
 * the announcement from device info and returns a cold Observable. Subscribing to it runs
 * MulticastStartAction, which starts the key listener and then, through listen, ListenerLoopTask.
 * Fields are package-visible because those helper classes read and write them directly.
 */
package com.telvovia.stbemu.services;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

class MulticastRemoteListener {

    MulticastSocket socket;
    /**
     * Each subscription takes the next id for its RemoteControlListener, so the first gets 0, the
     * next 1, and so on.
     */
    final AtomicInteger listenerIds = new AtomicInteger(0);
    final InetAddress group;
    RemoteControlListener listener;
    final int handlerId;
    private RemoteDeviceInfo deviceInfo = new RemoteDeviceInfo();
    JSONObject announcement;

    MulticastRemoteListener(int id, MulticastSocket socket, InetAddress group){
        this.handlerId = id;
        this.socket = socket;
        this.group = group;
    }

    Observable<String> start(Context context) {
        deviceInfo.populate(context);
        // The announcement is built before subscription, so the loop task always finds it ready.
        // Every later discovery reply sends this same JSON.
        announcement = deviceInfo.toJson();

        return Observable.create(MulticastStartAction.create(this, context));
    }

    final void listen(ObservableEmitter<String> subscriber, Disposable disposable) {
        // Scheduling returns at once. The loop then owns the socket until the emitter is disposed.
        Schedulers.io().createWorker().schedule(ListenerLoopTask.create(this, subscriber, disposable));
    }

    final void stopListening(){
        Timber.d("RC HANDLER " + handlerId + ": Stopping listening on " + group + " at " + socket);
        if (socket != null) {
            try {
                Timber.d("Leaving multicast group....");
                // Leaves RemoteControlService.MULTICAST_ADDRESS, not the group field. A failure
                // here is only logged, and the socket is closed either way.
                socket.leaveGroup(RemoteControlService.MULTICAST_ADDRESS.getAddress());
            } catch (IOException e) {
                Timber.d(e);
            }
            socket.close();
        }
    }
    static void handlePacket(MulticastSocket socket, JSONObject announcement, DatagramPacket request)
    {
        // Decodes only the received length, using the platform default charset, so leftover bytes
        // in the buffer are ignored.
        String message = new String(request.getData(), request.getOffset(), request.getLength());
        try {
            JSONObject data = new JSONObject(message);
            // A request gets a reply only when it carries both protocol and port. Malformed JSON
            // is logged and dropped without a reply.
            if(data.has("protocol") && data.has("port"))
            {
                sendReply(socket, announcement, request.getAddress(), data.getString("protocol"), data.getInt("port"));
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    private static void sendReply(MulticastSocket socket, JSONObject announcement, InetAddress remoteAddress, String protocol, int port) {
        try {
            String reply = announcement.toString();
            byte[] replyBytes = reply.getBytes();
            DatagramPacket response = new DatagramPacket(replyBytes, replyBytes.length);
            response.setAddress(remoteAddress);
            // The reply goes to the sender's address but to the port named in its JSON, not to the
            // packet's source port.
            response.setPort(port);
            socket.send(response);
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
