package com.telvovia.stbemu.rest.portal.model.status;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class StatusPayload {

    @a_2
    @c_2(a = "status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
