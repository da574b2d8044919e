/*
 * Serializable base for tasks with start and end times; the scheduler stores sets of them per
 * profile through Java serialization, and Gson maps startTime and endTime by those names.
 */
package com.telvovia.stbemu.services;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Timer;

public abstract class ScheduledTask implements Serializable {

    public enum TaskType {

        RECORD(0);

        private int value;

        private TaskType(int value) {
            this.value = value;
        }
    }

    /**
     * transient keeps the Timer out of the serialized form, so a restored task has a null timer.
     */
    transient Timer timer;

    public abstract int getTypeCode();

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;

    TaskType type;
}
