package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stateless shared mapping function. It casts to QueryBuilder and delegates to
 * ProfileListActionProvider.orderProfiles.
 */
final class ProfileItemMapper implements Function {

    private static final ProfileItemMapper INSTANCE = new ProfileItemMapper();

    private ProfileItemMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object profileName) {
        return ProfileListActionProvider.orderProfiles((QueryBuilder) profileName);
    }
}
