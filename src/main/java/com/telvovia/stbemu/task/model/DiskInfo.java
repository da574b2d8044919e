/*
 * Holder of disk details with no Gson name annotations, so its JSON keys follow the field names.
 */
package com.telvovia.stbemu.task.model;

public class DiskInfo
{
    public String mountPath;
    public String model;
    public String vendor;
    public String label;
    public String serialNumber;
    public Boolean readOnly;
}
