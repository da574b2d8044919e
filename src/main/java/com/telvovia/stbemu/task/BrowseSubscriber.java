/*
 * Runs one UPnP ContentDirectory Browse of the direct children of objectId and feeds the results
 * into an RxJava Observable when it is subscribed. Cling's control point executes the action.
 * received turns every item and container of the DIDL result into a MediaEntry through
 * ItemConsumer and ContainerConsumer. updateStatus or failure then completes the emitter.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.Stream;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import timber.log.Timber;

final class BrowseSubscriber implements ObservableOnSubscribe {

    private final UpnpBridge owner;
    private final AndroidUpnpService upnpService;
    private final Service contentService;
    /**
     * Id of the object whose direct children are listed; BrowseFunction passes the root id "0"
     * through browseDirectory.
     */
    private final String objectId;

    private BrowseSubscriber(UpnpBridge owner, AndroidUpnpService upnpService, Service contentService, String objectId) {
        this.owner = owner;
        this.upnpService = upnpService;
        this.contentService = contentService;
        this.objectId = objectId;
    }

    public static ObservableOnSubscribe create(UpnpBridge owner, AndroidUpnpService upnpService, Service contentService, String objectId) {
        return new BrowseSubscriber(owner, upnpService, contentService, objectId);
    }

    /**
     * Each subscription starts its own Browse request, because Observable.create runs this method
     * once per subscriber, so subscribing twice queries the server twice.
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) throws Exception {
        // execute hands the action to Cling and returns without waiting, so entries and completion
        // arrive later from Cling's callback.
        upnpService
                .getControlPoint()
                .execute(new Browse(contentService, objectId, BrowseFlag.DIRECT_CHILDREN) {
                    // Failure calls emitter.onComplete() just as Status.OK does, without handing any entry
                    // over.
                    @Override
                    public void failure(ActionInvocation ai, UpnpResponse operation, String defaultMsg) {
                        Timber.e(defaultMsg);
                        emitter.onComplete();
                    }

                    @Override
                    public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                        Timber.d("received: %s, %s", actionInvocation, didl);

                        // Items are emitted before containers, so within one browse result every
                        // item precedes every container in the stream.
                        Stream.of(didl.getItems()).forEach(ItemConsumer.create(owner, emitter));
                        Stream.of(didl.getContainers()).forEach(ContainerConsumer.create(owner, emitter));
                    }

                    @Override
                    public void updateStatus(Status status) {
                        Timber.d("UPnP status: %s", status);
                        // Cling's Browse reports OK (or NO_CONTENT for an empty container) after
                        // received has run, so onComplete follows the last entry; LOADING is only logged.
                        if (status == Status.OK || status == Status.NO_CONTENT) {
                            emitter.onComplete();
                        }
                    }
                });
    }
}
