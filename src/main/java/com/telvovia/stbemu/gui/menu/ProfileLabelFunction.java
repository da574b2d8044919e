package com.telvovia.stbemu.gui.menu;

import com.b.a.a.c_2;

/**
 * Stateless shared function returning b() of its org.a.a.d.h argument. Other argument types throw
 * ClassCastException.
 */
final class ProfileLabelFunction implements c_2 {

    private static final ProfileLabelFunction INSTANCE = new ProfileLabelFunction();

    private ProfileLabelFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object p) {
        return ((org.a.a.d.h) p).b();
    }
}
