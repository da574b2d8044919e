package com.telvovia.stbemu.settings;

import com.b.a.a.c_2;
import com.b.a.a.f_2;

final class LoaderCall implements c_2<f_2<String>, String> {
    private static final LoaderCall instance = new LoaderCall();

    private LoaderCall() {
    }

    public static c_2<f_2<String>, String> of() { return instance; }

    @Override
    public String a(f_2<String> loader) {
        return loader.b();
    }
}
