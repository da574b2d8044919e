/*
 * Gson model of one partition. size and freeSize are kept as strings, serialNumber is written
 * under the key sn, and isReadOnly is an int flag that starts at 0.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class DiskPartition
{
    @SerializedName("mountPath")
    public String mountPath;

    @SerializedName("partitionNum")
    public int partitionNum;

    @SerializedName("sn")
    public String serialNumber;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("model")
    public String model;

    @SerializedName("label")
    public String label;

    @SerializedName("size")
    public String size;

    @SerializedName("freeSize")
    public String freeSize;

    @SerializedName("mediaType")
    public int mediaType;

    @SerializedName("isReadOnly")
    public int isReadOnly = 0;
}
