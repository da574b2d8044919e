package com.telvovia.stbemu.task;

import b.b.h_2;
import b.b.d.f_2;

import org.fourthline.cling.model.meta.Service;

final class ServiceArrayToObservable implements f_2 {

    private static final ServiceArrayToObservable INSTANCE = new ServiceArrayToObservable();

    private ServiceArrayToObservable() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        // The Object[] cast selects the array-parameter overload of h_2.a.
        return h_2.a((Object[]) (Service[]) object);
    }
}
