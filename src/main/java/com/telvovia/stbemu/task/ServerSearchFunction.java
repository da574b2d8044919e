package com.telvovia.stbemu.task;

import b.b.h_2;
import b.b.d.f_2;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Turns the UPnP service into the browse results of every ContentDirectory service on the device
 * whose UDN equals query.
 */
final class ServerSearchFunction implements f_2 {

    private final UpnpBridge owner;
    private final String query;

    private ServerSearchFunction(UpnpBridge owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static f_2 create(UpnpBridge owner, String query) {
        return new ServerSearchFunction(owner, query);
    }

    @Override
    public Object a(Object object) throws Exception {
        AndroidUpnpService service = (AndroidUpnpService) object;
        return h_2
                .a(service.getRegistry())                   // -> Registry
                .b(DeviceListFunction.getInstance())         // -> Collection<Device>
                .a(IterableWrapper.getInstance())           // -> Observable<Device>
                .a(DeviceUdnFilter.create(query))
                .b(DeviceServicesFunction.getInstance())  // -> Service[]
                .a(ServiceArrayToObservable.getInstance())  // -> Observable<Service>
                .a(ContentDirectoryFilter.getInstance())
                .a(BrowseFunction.create(owner, service));
    }
}
