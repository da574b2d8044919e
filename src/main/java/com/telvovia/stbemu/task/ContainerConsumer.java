/*
 * Emits each browsed Container into the browse Observable as a MediaEntry that keeps the
 * container's id and title and has ContentType 61, while ItemConsumer gives items 62.
 */
package com.telvovia.stbemu.task;

import com.annimon.stream.function.Consumer;
import io.reactivex.ObservableEmitter;
import org.fourthline.cling.support.model.container.Container;

final class ContainerConsumer implements Consumer {

    private final UpnpBridge owner;
    private final ObservableEmitter emitter;

    private ContainerConsumer(UpnpBridge owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    public static Consumer create(UpnpBridge owner, ObservableEmitter emitter) {
        return new ContainerConsumer(owner, emitter);
    }

    @Override
    public void accept(Object object) {
        Container container = (Container) object;
        // MediaEntry is an inner class, so owner.new binds each entry to the UpnpBridge that
        // started the browse.
        emitter.onNext(owner.new MediaEntry(container.getId(), container.getTitle(), 61));
    }
}
