package com.telvovia.stbemu.rest.portal.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class JsResponse<T> {

    @a_2
    @c_2(a = "js")
    private DataList<T> js;

    public DataList<T> getJs() {
        return js;
    }
}
