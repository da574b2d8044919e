/*
 * Sets up remote-control listeners on the device's network interfaces. startService lists the
 * interfaces, keeps eth and wlan ones, turns each into an Observable through probeInterface,
 * starts every MulticastRemoteListener that results and merges their output into one Observable of
 * strings. openInterfaceSocket does the per-interface socket work: it joins the multicast group
 * and emits a listener to the emitter it is given. A Wi-Fi multicast lock is held from
 * subscription until the stream ends, and a static counter shared by all instances numbers the
 * listeners.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.common.annotation.KeepName;
import com.telvovia.stbemu.network.MacProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicInteger;
import timber.log.Timber;

@KeepName
public class RemoteControlService implements ServiceStarter {

    static final String LOG_TAG = RemoteControlService.class.getName();

    /**
     * The group and port the socket joins; openInterfaceSocket binds its socket to the same port
     * 6000.
     */
    static final InetSocketAddress MULTICAST_ADDRESS = new InetSocketAddress("224.0.0.255", 6000);

    static final AtomicInteger idCounter = new AtomicInteger(0);

    @Override
    public Observable<String> startService(final Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The lock is only created here; it is acquired on subscription, so a returned Observable
        // that nobody subscribes to holds nothing.
        final WifiManager.MulticastLock lock = wifi.createMulticastLock("ptclock");

        // The reset happens when startService is called, not on subscription, so a second call
        // restarts numbering at 0 even while an earlier pipeline still runs.
        idCounter.set(0);

        // With no eth or wlan interface nothing is probed, yet the lock is still taken on
        // subscribe and released by doFinally when the stream completes.
        return MacProvider.networkInterfaces()
                .filter(EthWlanInterfaceFilter.getInstance())
                .flatMap(InterfaceProbeFunction.create(this))
                .flatMap(ListenerStartFunction.create(context))
                .doOnSubscribe(MulticastLockAcquirer.create(lock))
                .doFinally(MulticastLockReleaser.create(lock));
    }

    /**
     * Observable.create is cold, so the subscribe logic runs once per subscription, here once per
     * interface from startService's flatMap.
     */
    final Observable<MulticastRemoteListener> probeInterface(NetworkInterface networkInterface) {
        return Observable.create(InterfaceSocketSubscriber.create(networkInterface));
    }

    // Joins the multicast group on the interface and emits a listener bound to
    // the interface's first IPv4, non link-local address.
    static void openInterfaceSocket(NetworkInterface networkInterface, ObservableEmitter emitter) throws Exception {
        MulticastSocket socket = null;
        try {
            // Binding to 6000 matches the group port in MULTICAST_ADDRESS; the interface passed to
            // joinGroup limits the membership to that interface.
            socket = new MulticastSocket(6000);
            socket.joinGroup(MULTICAST_ADDRESS, networkInterface);
            socket.setReuseAddress(true);
            socket.setBroadcast(true);
            socket.setSoTimeout(0);
            socket.setSoTimeout(1000);

            Optional address = Stream.of(new NetworkInterface[]{networkInterface})
                    .map(InterfaceAddressesFunction.getInstance())
                    .map(EnumerationToListFunction.getInstance())
                    .flatMap(ListToObservableFunction.getInstance())
                    .filter(Ipv4NonLinkLocalFilter.getInstance())
                    .findFirst();
            // A listener is emitted only when the interface has an IPv4, non link-local address;
            // otherwise a warning is logged and the socket closed.
            if (address.isPresent()) {
                // The open socket is handed to the listener rather than closed; getAndIncrement
                // gives 0 to the first listener after a start, then 1, 2 and so on.
                emitter.onNext(new MulticastRemoteListener(idCounter.getAndIncrement(), socket, (InetAddress) address.get()));
            } else {
                Log.w(LOG_TAG, "Cannot find a valid address for interface " + networkInterface);
                socket.close();
            }
        } catch (IOException e) {
            // An IOException from opening or joining is logged, the socket closed, and the emitter
            // gets k_ instead of a listener.
            Timber.e(e);
            // socket stays null when the MulticastSocket constructor itself threw, for instance
            // when port 6000 cannot be bound.
            if (socket != null) {
                socket.close();
            }
            // Completing rather than signalling an error keeps one failing interface from ending
            // the merged stream in startService, because flatMap passes an inner error downstream.
            emitter.onComplete();
        }
    }

    @KeepName
    public RemoteControlService() {}
}
