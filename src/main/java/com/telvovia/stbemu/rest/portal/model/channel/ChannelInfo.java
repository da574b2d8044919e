/*
 * Gson model of one channel with an integer id, a name and a logo string; any key missing from the
 * JSON leaves its field null.
 */
package com.telvovia.stbemu.rest.portal.model.channel;

import com.google.gson.annotations.SerializedName;

public class ChannelInfo {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("logo")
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
