/*
 * Builds, for one UPnP service, the stream that openServer flattens. It reads the registry when
 * apply runs, keeps devices by UDN, splits them into services, keeps ContentDirectory ones and
 * browses each from the root. Filters and flatMaps only drop or expand emissions. An unknown UDN,
 * or a device with no ContentDirectory, therefore gives an empty stream that completes without
 * entries.
 */
package com.telvovia.stbemu.task;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Turns the UPnP service into the browse results of every ContentDirectory service on the device
 * whose UDN equals serverUdn.
 */
final class ServerSearchFunction implements Function {

    private final UpnpBridge owner;
    private final String serverUdn;

    private ServerSearchFunction(UpnpBridge owner, String serverUdn) {
        this.owner = owner;
        this.serverUdn = serverUdn;
    }

    public static Function create(UpnpBridge owner, String serverUdn) {
        return new ServerSearchFunction(owner, serverUdn);
    }

    @Override
    public Object apply(Object object) throws Exception {
        AndroidUpnpService service = (AndroidUpnpService) object;
        // The registry is read once when apply runs, so a device discovered after this call is not
        // searched.
        return Observable
                .just(service.getRegistry())                   // -> Registry
                .map(DeviceListFunction.getInstance())         // -> Collection<Device>
                .flatMap(IterableToObservable.getInstance())      // -> Observable<Device>
                .filter(DeviceUdnFilter.create(serverUdn))
                .map(DeviceServicesFunction.getInstance())  // -> Service[]
                .flatMap(ServiceArrayToObservable.getInstance())  // -> Observable<Service>
                .filter(ContentDirectoryFilter.getInstance())
                .flatMap(BrowseFunction.create(owner, service));
    }
}
