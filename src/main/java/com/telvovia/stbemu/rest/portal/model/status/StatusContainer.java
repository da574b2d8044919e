package com.telvovia.stbemu.rest.portal.model.status;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class StatusContainer {

    @a_2
    @c_2(a = "js")
    private StatusPayload js;

    public StatusPayload getJs() {
        return js;
    }
}
