/*
 * Maps a list of PortalData rows to an Observable that emits each row's key in list order, using
 * one shared instance. An empty list gives an Observable that completes with no items, and a
 * duplicated key is emitted as many times as it appears.
 */
package com.telvovia.stbemu.settings;

import com.telvovia.stbemu.database.PortalData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the section's rows into the stream of their keys.
 */
final class StoreKeysMapper implements Func1<List<PortalData>, Observable<String>> {
    private static final StoreKeysMapper instance = new StoreKeysMapper();

    private StoreKeysMapper() {
    }

    public static Func1<List<PortalData>, Observable<String>> of() { return instance; }

    @Override
    public Observable<String> call(List<PortalData> rows) {
        // The keys are copied into a separate list first, so the Observable emits from that list
        // rather than from the rows.
        List<String> keys = new ArrayList<>();
        for (PortalData row : rows) {
            keys.add(row.getKey());
        }
        return Observable.from(keys);
    }
}
