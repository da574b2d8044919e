package com.telvovia.stbemu.task;

import b.b.i_2;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;

/**
 * Issues one DIRECT_CHILDREN Browse of objectId on contentService and hands every child to the
 * emitter as a MediaEntry.
 */
final class BrowseSubscriber implements b.b.j {

    private final UpnpBridge owner;
    private final AndroidUpnpService upnpService;
    private final Service contentService;
    private final String objectId;

    private BrowseSubscriber(UpnpBridge owner, AndroidUpnpService upnpService, Service contentService, String objectId) {
        this.owner = owner;
        this.upnpService = upnpService;
        this.contentService = contentService;
        this.objectId = objectId;
    }

    public static b.b.j create(UpnpBridge owner, AndroidUpnpService upnpService, Service contentService, String objectId) {
        return new BrowseSubscriber(owner, upnpService, contentService, objectId);
    }

    @Override
    public void a(final i_2 emitter) throws Exception {
        upnpService
                .getControlPoint()
                .execute(new Browse(contentService, objectId, BrowseFlag.DIRECT_CHILDREN) {
                    // Failure calls emitter.k_() just as Status.OK does, without handing any entry
                    // over.
                    @Override
                    public void failure(ActionInvocation ai, UpnpResponse operation, String defaultMsg) {
                        g.a.a_2.d(defaultMsg);
                        emitter.k_();
                    }

                    @Override
                    public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                        g.a.a_2.a("received: %s, %s", actionInvocation, didl);

                        // Items are handed over before containers, so every item precedes every
                        // container in the resulting list.
                        com.b.a.e_2.a(didl.getItems()).b(ItemConsumer.create(owner, emitter));
                        com.b.a.e_2.a(didl.getContainers()).b(ContainerConsumer.create(owner, emitter));
                    }

                    @Override
                    public void updateStatus(Status status) {
                        g.a.a_2.a("UPnP status: %s", status);
                        // Cling's Browse reports OK (or NO_CONTENT for an empty container) after
                        // received has run, so k_ follows the last entry; LOADING is only logged.
                        if (status == Status.OK || status == Status.NO_CONTENT) {
                            emitter.k_();
                        }
                    }
                });
    }
}
