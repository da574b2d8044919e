/*
 * Gson model of a reply whose js key holds one boolean; toString prints every field by reflection,
 * so any field added later also appears in logs.
 */
package com.telvovia.stbemu.rest.portal.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class FlagPayload {

    @Expose
    @SerializedName("js")
    private Boolean js;

    public Boolean getJs() {
        return js;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
