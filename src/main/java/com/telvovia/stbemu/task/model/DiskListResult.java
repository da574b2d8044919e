/*
 * Gson response that wraps a list of DiskPartition entries under result, with errMsg starting as
 * an empty string.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiskListResult
{
    @SerializedName("errMsg")
    public String errMsg = "";

    @SerializedName("result")
    public List<DiskPartition> result;

    public DiskListResult(List<DiskPartition> result)
    {
        this.result = result;
    }
}
