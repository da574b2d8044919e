/*
 * Invokes a String supplier and returns its value, so a stream of loaders can be mapped to the
 * values they produce. One shared instance serves all callers.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

final class LoaderCall implements Function<Supplier<String>, String> {
    private static final LoaderCall instance = new LoaderCall();

    private LoaderCall() {
    }

    public static Function<Supplier<String>, String> of() { return instance; }

    @Override
    public String apply(Supplier<String> loader) {
        return loader.get();
    }
}
