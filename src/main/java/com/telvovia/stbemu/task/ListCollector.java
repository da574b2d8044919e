/*
 * Appends each MediaEntry emitted by openServer's chain to the list given at creation.
 * openServer's doFinally serializes that same list.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

final class ListCollector implements Consumer {

    private final ArrayList results;

    private ListCollector(ArrayList results) {
        this.results = results;
    }

    public static Consumer create(ArrayList results) {
        return new ListCollector(results);
    }

    @Override
    public void accept(Object object) {
        results.add((UpnpBridge.MediaEntry) object);
    }
}
