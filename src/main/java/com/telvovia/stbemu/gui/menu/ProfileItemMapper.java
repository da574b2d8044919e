package com.telvovia.stbemu.gui.menu;

import com.b.a.a.c_2;

/**
 * Stateless shared mapping function. It casts to org.a.a.d.h and delegates to
 * ProfileListActionProvider.orderProfiles.
 */
final class ProfileItemMapper implements c_2 {

    private static final ProfileItemMapper INSTANCE = new ProfileItemMapper();

    private ProfileItemMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object profileName) {
        return ProfileListActionProvider.orderProfiles((org.a.a.d.h) profileName);
    }
}
