package com.telvovia.stbemu.task;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Turns the UPnP service into the browse results of every ContentDirectory service on the device
 * whose UDN equals query.
 */
final class ServerSearchFunction implements Function {

    private final UpnpBridge owner;
    private final String query;

    private ServerSearchFunction(UpnpBridge owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static Function create(UpnpBridge owner, String query) {
        return new ServerSearchFunction(owner, query);
    }

    @Override
    public Object apply(Object object) throws Exception {
        AndroidUpnpService service = (AndroidUpnpService) object;
        return Observable
                .just(service.getRegistry())                   // -> Registry
                .map(DeviceListFunction.getInstance())         // -> Collection<Device>
                .flatMap(IterableToObservable.getInstance())      // -> Observable<Device>
                .filter(DeviceUdnFilter.create(query))
                .map(DeviceServicesFunction.getInstance())  // -> Service[]
                .flatMap(ServiceArrayToObservable.getInstance())  // -> Observable<Service>
                .filter(ContentDirectoryFilter.getInstance())
                .flatMap(BrowseFunction.create(owner, service));
    }
}
