/*
 * Gson model whose data array becomes a typed list; the list starts empty, so a reply that omits
 * the key yields an empty list.
 */
package com.telvovia.stbemu.rest.portal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class DataList<T> {

    @Expose
    @SerializedName("data")
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }
}
