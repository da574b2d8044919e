package com.telvovia.stbemu.rest.portal.model.media;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class ProviderInfo {

    @a_2
    @c_2(a = "id")
    private Integer id;
    @a_2
    @c_2(a = "name")
    private String name;
    @a_2
    @c_2(a = "pic")
    private String pic;
    @a_2
    @c_2(a = "screenshot_uri")
    private String screenshotUri;
    @a_2
    @c_2(a = "series")
    private List<Object> series = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getScreenshotUri() {
        return screenshotUri;
    }
}
