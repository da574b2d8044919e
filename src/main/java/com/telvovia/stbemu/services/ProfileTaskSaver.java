/*
 * Consumer that persists one profile's tasks by handing the ProfileEntity to
 * TaskSchedulerService.saveProfileTasks; saveTasks applies it to every stored profile.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class ProfileTaskSaver implements Consumer {

    private static final ProfileTaskSaver INSTANCE = new ProfileTaskSaver();

    private ProfileTaskSaver() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        TaskSchedulerService.saveProfileTasks((ProfileEntity) o);
    }
}
