/*
 * Hands the string captured at creation to each saver it receives, so one value can be written
 * through several savers in turn.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;

final class SaverCall implements Consumer<Consumer<String>> {
    private final String value;

    private SaverCall(String value) {
        this.value = value;
    }

    public static Consumer<Consumer<String>> of(String value) { return new SaverCall(value); }

    @Override
    public void accept(Consumer<String> saver) {
        saver.accept(value);
    }
}
