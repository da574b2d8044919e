/*
 * Gson wrapper whose js key holds a data list of T items; getJs returns null when that key is
 * absent.
 */
package com.telvovia.stbemu.rest.portal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsResponse<T> {

    @Expose
    @SerializedName("js")
    private DataList<T> js;

    public DataList<T> getJs() {
        return js;
    }
}
