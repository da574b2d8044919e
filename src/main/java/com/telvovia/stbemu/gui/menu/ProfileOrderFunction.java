/*
 * Stateless singleton that fits profile-query ordering into the untyped annimon Function shape.
 * Because it has no fields, the one INSTANCE can be shared by any number of streams.
 */
package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stateless shared mapping function. It casts to QueryBuilder and delegates to
 * ProfileListActionProvider.orderProfiles.
 */
final class ProfileOrderFunction implements Function {

    private static final ProfileOrderFunction INSTANCE = new ProfileOrderFunction();

    private ProfileOrderFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object queryBuilder) {
        // The result type is whatever orderProfiles returns.
        return ProfileListActionProvider.orderProfiles((QueryBuilder) queryBuilder);
    }
}
