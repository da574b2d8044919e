package com.telvovia.stbemu.services;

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
     * Transient because Timer is not serializable, so it is null after a task is restored.
     */
    transient Timer timer;

    public abstract int getTypeCode();

    @com.google.a.a.c_2(a = "startTime")
    public long startTime;

    @com.google.a.a.c_2(a = "endTime")
    public long endTime;

    TaskType type;
}
