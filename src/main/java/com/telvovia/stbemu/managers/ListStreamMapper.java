package com.telvovia.stbemu.managers;

import com.b.a.a.c_2;

import java.util.List;

final class ListStreamMapper implements c_2 {
    private static final ListStreamMapper INSTANCE = new ListStreamMapper();

    private ListStreamMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override()
    public Object a(Object list) {
        return com.b.a.e_2.a((List) list);
    }
}
