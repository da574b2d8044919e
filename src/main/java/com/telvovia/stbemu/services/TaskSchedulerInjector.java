package com.telvovia.stbemu.services;

import com.telvovia.stbemu.storage.AppSettings2;

/**
 * Sets the repository field on a TaskSchedulerService; a new value is taken from the provider on
 * every injection.
 */
public final class TaskSchedulerInjector implements a.a_2<TaskSchedulerService> {

    private final javax.a.a_2<AppSettings2> repositoryProvider;

    public TaskSchedulerInjector(javax.a.a_2<AppSettings2> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static a.a_2<TaskSchedulerService> create(
              javax.a.a_2<AppSettings2> repositoryProvider) {
        return new TaskSchedulerInjector(repositoryProvider);
    }

    @Override
    public void a(TaskSchedulerService instance) {
        // A null instance fails here with an explicit message rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.b();
    }
}
