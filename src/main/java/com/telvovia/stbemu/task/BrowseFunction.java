/*
 * Maps each ContentDirectory Service that reaches ServerSearchFunction's last flatMap to the
 * Observable of MediaEntry built by owner.browseDirectory. It browses from "0", the root object id
 * of the ContentDirectory standard, using the UPnP service given at creation.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Function;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

final class BrowseFunction implements Function {

    private final UpnpBridge owner;
    private final AndroidUpnpService upnpService;

    private BrowseFunction(UpnpBridge owner, AndroidUpnpService upnpService) {
        this.owner = owner;
        this.upnpService = upnpService;
    }

    public static Function create(UpnpBridge owner, AndroidUpnpService upnpService) {
        return new BrowseFunction(owner, upnpService);
    }

    @Override
    public Object apply(Object object) throws Exception {
        return owner.browseDirectory(upnpService, (Service) object, "0");
    }
}
