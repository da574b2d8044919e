/*
 * Gson model of one file with its name, size, last-modified value and extension. Each constructor
 * sets only a subset of these and leaves the rest at null or 0.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class FileEntry
{
    @SerializedName("name")
    public String name;
    @SerializedName("size")
    public long size;
    @SerializedName("last_modified")
    public long lastModified;
    @SerializedName("ext")
    public String ext;

    public FileEntry()
    {

    }

    /**
     * Delegates with a size of 0, so only the name is set.
     */
    public FileEntry(String name)
    {
        this(name, 0);
    }

    public FileEntry(String name, long size)
    {
        this.name = name;
        this.size = size;
    }

    public FileEntry(String name, String ext, long size)
    {
        this.name = name;
        this.size = size;
        this.ext = ext;
    }

    public FileEntry(String name, long size, long lastModified)
    {
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
    }
}
