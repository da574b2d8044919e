/*
 * Gson model carrying one group name under the key group.
 */
package com.telvovia.stbemu.task.model;

import com.google.gson.annotations.SerializedName;

public class GroupInfo
{
    @SerializedName("group")
    public String group;
}
