/*
 * Gson model of one provider entry: id, name, picture, screenshot URI and a series array kept as
 * untyped objects. The Expose marks only matter when the Gson instance is built to require them.
 * Keys missing from the JSON leave the scalar fields null, while series keeps its initial empty
 * list.
 */
package com.telvovia.stbemu.rest.portal.model.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class ProviderInfo {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("screenshot_uri")
    private String screenshotUri;
    @Expose
    @SerializedName("series")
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
