package com.telvovia.stbemu.task;

import b.b.i_2;

import com.b.a.a.b_2;

import org.fourthline.cling.support.model.container.Container;

final class ContainerConsumer implements b_2 {

    private final UpnpBridge owner;
    private final i_2 emitter;

    private ContainerConsumer(UpnpBridge owner, i_2 emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    public static b_2 create(UpnpBridge owner, i_2 emitter) {
        return new ContainerConsumer(owner, emitter);
    }

    @Override
    public void a(Object object) {
        Container container = (Container) object;
        // Containers get contentType 61, the same value openPage uses for its entry; items get 62
        // in ItemConsumer.
        emitter.a(owner.new MediaEntry(container.getId(), container.getTitle(), 61));
    }
}
