package com.telvovia.stbemu.services;

import com.telvovia.stbemu.database.ProfileEntity;

/**
 * Adapts the static saveProfileTasks to a per-profile callback, so saveTasks can apply it to every
 * profile.
 */
final class ProfileTaskSaver implements com.b.a.a.b_2 {

    private static final ProfileTaskSaver INSTANCE = new ProfileTaskSaver();

    private ProfileTaskSaver() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        TaskSchedulerService.saveProfileTasks((ProfileEntity) o);
    }
}
