/*
 * Starts each MulticastRemoteListener that probeInterface emits, using the stored Context, and
 * returns what start gives back for startService's flatMap to flatten into its output.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import io.reactivex.functions.Function;

final class ListenerStartFunction implements Function {

    private final Context context;

    private ListenerStartFunction(Context context) {
        this.context = context;
    }

    public static Function create(Context context) {
        return new ListenerStartFunction(context);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return ((MulticastRemoteListener) o).start(context);
    }
}
