package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;

final class SaverCall implements b_2<b_2<String>> {
    private final String value;

    private SaverCall(String value) {
        this.value = value;
    }

    public static b_2<b_2<String>> of(String value) { return new SaverCall(value); }

    @Override
    public void a(b_2<String> saver) {
        saver.a(value);
    }
}
