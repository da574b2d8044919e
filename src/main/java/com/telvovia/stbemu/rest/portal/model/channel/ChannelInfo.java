package com.telvovia.stbemu.rest.portal.model.channel;

import com.google.a.a.c_2;

public class ChannelInfo {

    @c_2(a = "id")
    private Integer id;

    @c_2(a = "name")
    private String name;

    @c_2(a = "logo")
    private String logo;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
