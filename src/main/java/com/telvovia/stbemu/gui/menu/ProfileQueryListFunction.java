package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stateless shared function returning list() of its QueryBuilder argument. Other argument types throw
 * ClassCastException.
 */
final class ProfileQueryListFunction implements Function {

    private static final ProfileQueryListFunction INSTANCE = new ProfileQueryListFunction();

    private ProfileQueryListFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object queryBuilder) {
        return ((QueryBuilder) queryBuilder).list();
    }
}
