/*
 * Gson wrapper whose js key holds a status payload; getJs returns null if the reply lacks that
 * key.
 */
package com.telvovia.stbemu.rest.portal.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusContainer {

    @Expose
    @SerializedName("js")
    private StatusPayload js;

    public StatusPayload getJs() {
        return js;
    }
}
