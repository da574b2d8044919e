/*
 * Immutable pair of a total and an elapsed count; RecordTaskImpl fills both with whole seconds
 * measured from the task's start time.
 */
package com.telvovia.stbemu.stb.api.task.record;

public final class ProgressInfo
{
    private final int total;
    private final int elapsed;

    public ProgressInfo(int total, int elapsed)
    {
        this.total = total;
        this.elapsed = elapsed;
    }

    public int getTotal()
    {
        return total;
    }

    public int getElapsed()
    {
        return elapsed;
    }
}
