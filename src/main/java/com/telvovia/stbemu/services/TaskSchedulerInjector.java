/*
 * Dagger members injector that sets TaskSchedulerService.repository from a Provider of
 * AppSettings2; restoreTasks and saveTasks read that field, so injection has to come first.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.storage.AppSettings2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskSchedulerInjector implements MembersInjector<TaskSchedulerService> {

    private final Provider<AppSettings2> repositoryProvider;

    public TaskSchedulerInjector(Provider<AppSettings2> repositoryProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider is accepted
        // and fails later in injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<TaskSchedulerService> create(
              Provider<AppSettings2> repositoryProvider) {
        return new TaskSchedulerInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(TaskSchedulerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether instances share one AppSettings2 depends
        // on the provider's scope.
        instance.repository = repositoryProvider.get();
    }
}
