/*
 * Shared stateless flatMap step that splits a device's Service array into one emission per
 * service. An empty array gives an Observable that completes at once.
 */
package com.telvovia.stbemu.task;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.fourthline.cling.model.meta.Service;

final class ServiceArrayToObservable implements Function {

    private static final ServiceArrayToObservable INSTANCE = new ServiceArrayToObservable();

    private ServiceArrayToObservable() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) {
        return Observable.fromArray((Service[]) object);
    }
}
