/*
 * Emits each browsed Item into the browse Observable as a MediaEntry bound to owner, keeping the
 * item's id and title, with ContentType 62. ContainerConsumer gives containers 61, and
 * BrowseSubscriber runs this consumer before it.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.Consumer;
import io.reactivex.ObservableEmitter;
import org.fourthline.cling.support.model.item.Item;

final class ItemConsumer implements Consumer {

    private final UpnpBridge owner;
    private final ObservableEmitter emitter;

    private ItemConsumer(UpnpBridge owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    public static Consumer create(UpnpBridge owner, ObservableEmitter emitter) {
        return new ItemConsumer(owner, emitter);
    }

    @Override
    public void accept(Object object) {
        Item item = (Item) object;
        emitter.onNext(owner.new MediaEntry(item.getId(), item.getTitle(), 62));
    }
}
