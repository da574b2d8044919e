/*
 * Receives remote key commands over UDP for one session and turns them into button names. Packets
 * are AES-decrypted when a key is configured in the app settings. startListening returns a
 * Flowable; subscribing to it goes through RemoteStartAction and startWithLock, which schedules
 * ReceiveLoopTask. That task opens the socket and calls decodePacket for each datagram.
 * decodePacket parses the JSON, and handleMessage maps key presses through KeyEventMapper and
 * answers ping requests on the same socket.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.telvovia.stbemu.security.AppSetup;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

class RemoteControlListener {

    /**
     * Opened and closed by ReceiveLoopTask, and null until the loop starts. sendPingResponse
     * replies through it.
     */
    DatagramSocket socket;
    final int index;

    /**
     * Must be set before subscribing, because RemoteStartAction logs it and ReceiveLoopTask binds
     * to it.
     */
    InetAddress remoteAddress;
    /**
     * Either empty, meaning packets arrive as plain text, or exactly 32 chars, each holding one
     * derived key byte.
     */
    private String key;

    RemoteControlListener(int index) {
        this.index = index;
        // The key is read from the settings only once, when the object is built.
        setKey(AppSetup.getInstance().getSettings().getRemoteKey());
    }

    public void setKey(String key) {
        try {
            // An empty key (or none) means plain packets; any other key's UTF-8 bytes are cut or zero-padded
            // to 32 and kept as one char each (ISO-8859-1), so a cut inside a character still gives 32 bytes
            if (key == null || key.isEmpty()) {
                this.key = "";
                return;
            }
            byte[] bytes = key.getBytes("UTF-8");
            byte[] result = new byte[32];
            // A 5-byte key fills bytes 0 to 4 and leaves 27 zero bytes; a 40-byte key keeps only
            // its first 32 bytes.
            System.arraycopy(bytes, 0, result, 0, bytes.length < 32 ? bytes.length : 32);
            this.key = new String(result, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }
    }

    public void setAddress(InetAddress address) {
        this.remoteAddress = address;
    }

    Flowable<String> startListening(Context context) {
        return Flowable.create(RemoteStartAction.create(this, context), BackpressureStrategy.BUFFER);
    }

    void startWithLock(final Context context, FlowableEmitter<String> subscriber) {
        final WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        // This only creates the lock. ReceiveLoopTask acquires it and releases it on its own
        // thread.
        final WifiManager.MulticastLock wifiLock = wifiManager.createMulticastLock("ptclock" + index);
        Schedulers.io().createWorker().schedule(ReceiveLoopTask.create(this, wifiLock, subscriber));
    }

    String decodePacket(final DatagramPacket packet)
            throws NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException,
            IOException, InvalidKeyException, JSONException {
        String result;
        if (key.isEmpty()) {
            // In plain mode the bytes are decoded as UTF-8 from offset 0 up to the received
            // length.
            result = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
        } else {
            // copyOf trims the data to the received length, because the cipher needs exactly the
            // ciphertext and not the unused rest of the buffer.
            byte[] decrypted = decrypt(Arrays.copyOf(packet.getData(), packet.getLength()));
            // Decrypted bytes are decoded with the platform default charset, unlike the explicit
            // UTF-8 used in plain mode.
            result = new String(decrypted);
        }
        Timber.d("RC " + index + ": Got packet: " + result);
        // Invalid JSON throws JSONException, which ReceiveLoopTask reports through onError.
        JSONObject dataJson = new JSONObject(result);
        if (dataJson.has("msgType")) {
            result = handleMessage(packet, dataJson);
        } else {
            Timber.w("RC " + index + ": Unrecognized remote command: " + result);
            result = "";
        }
        return result;
    }

    private byte[] decrypt(byte[] encrypted) throws NoSuchPaddingException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The 32-char ISO-8859-1 key converts back to exactly the 32 derived bytes, which gives a
        // 256-bit AES key.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec,
                new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8")));
        return cipher.doFinal(encrypted);
    }

    private byte[] encrypt(byte[] data) throws NoSuchPaddingException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec,
                new IvParameterSpec("erghnlhbnmbnkghy".getBytes("UTF-8")));
        return cipher.doFinal(data);
    }

    private String handleMessage(DatagramPacket packet, JSONObject dataJson)
            throws JSONException, IOException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException, InvalidKeyException {
        String msgType = dataJson.getString("msgType");
        String result;
        // Only a press becomes a key event; a keyboardKey with any other action falls through to
        // the last branch. A keyboardKey message must carry action, keycode and metaState, or a
        // getter throws JSONException.
        if ("keyboardKey".equals(msgType) && dataJson.getString("action").equals("press")) {
            Timber.d(dataJson.toString());
            result = KeyEventMapper.getButtonName(dataJson.getInt("keycode"),
                    dataJson.getInt("metaState"));
        } else if ("pingRequest".equals(msgType)) {
            result = "";
            // A ping yields an empty result, so nothing is emitted, but a reply is still sent.
            sendPingResponse(packet);
        } else {
            result = "";
            Timber.d(dataJson.toString());
        }
        return result;
    }

    private void sendPingResponse(DatagramPacket request) throws JSONException, IOException,
            NoSuchPaddingException, InvalidKeyException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException,
            InvalidAlgorithmParameterException {
        JSONObject response = new JSONObject();
        response.put("msgType", "pingResponse");
        byte[] data = response.toString().getBytes("UTF-8");
        // The reply is encrypted only when a key is set, matching how decodePacket reads requests.
        if (!key.isEmpty()) {
            data = encrypt(data);
        }
        DatagramPacket responsePacket = new DatagramPacket(data, data.length);
        responsePacket.setAddress(request.getAddress());
        // Unlike the multicast discovery reply, this goes back to the request's source port.
        responsePacket.setPort(request.getPort());
        socket.send(responsePacket);
    }
}
