package com.telvovia.stbemu.task;

import b.b.i_2;

import com.b.a.a.b_2;

import org.fourthline.cling.support.model.item.Item;

final class ItemConsumer implements b_2 {

    private final UpnpBridge owner;
    private final i_2 emitter;

    private ItemConsumer(UpnpBridge owner, i_2 emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    public static b_2 create(UpnpBridge owner, i_2 emitter) {
        return new ItemConsumer(owner, emitter);
    }

    @Override
    public void a(Object object) {
        Item item = (Item) object;
        // Items get contentType 62 and ContainerConsumer gives containers 61, so keep the two
        // values distinct.
        emitter.a(owner.new MediaEntry(item.getId(), item.getTitle(), 62));
    }
}
