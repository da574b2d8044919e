package com.telvovia.stbemu.task;

import b.b.d.e_2;

import java.util.ArrayList;

/**
 * Appends each received object to the caller's list; anything that is not a MediaEntry fails the
 * cast.
 */
final class ListCollector implements e_2 {

    private final ArrayList results;

    private ListCollector(ArrayList results) {
        this.results = results;
    }

    public static e_2 create(ArrayList results) {
        return new ListCollector(results);
    }

    @Override
    public void a(Object object) {
        results.add((UpnpBridge.MediaEntry) object);
    }
}
