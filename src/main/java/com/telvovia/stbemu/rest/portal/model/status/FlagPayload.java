package com.telvovia.stbemu.rest.portal.model.status;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class FlagPayload {

    @a_2
    @c_2(a = "js")
    private Boolean js;

    public Boolean getJs() {
        return js;
    }

    @Override
    public String toString() {
        return org.apache.a.c.a.b_2.c(this);
    }
}
