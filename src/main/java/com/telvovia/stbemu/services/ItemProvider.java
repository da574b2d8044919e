/*
 * Contract for anything that can supply a list of record tasks.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.stb.api.task.record.RecordTask;

import java.util.List;

public interface ItemProvider {
    List<RecordTask> getItems();
}
