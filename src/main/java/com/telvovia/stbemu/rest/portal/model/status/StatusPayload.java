/*
 * Gson model with one integer status code read from the status key; it stays null when the key is
 * absent.
 */
package com.telvovia.stbemu.rest.portal.model.status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusPayload {

    @Expose
    @SerializedName("status")
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
