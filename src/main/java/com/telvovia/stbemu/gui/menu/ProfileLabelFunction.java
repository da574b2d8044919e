package com.telvovia.stbemu.gui.menu;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Stateless shared function returning list() of its QueryBuilder argument. Other argument types throw
 * ClassCastException.
 */
final class ProfileLabelFunction implements Function {

    private static final ProfileLabelFunction INSTANCE = new ProfileLabelFunction();

    private ProfileLabelFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object p) {
        return ((QueryBuilder) p).list();
    }
}
