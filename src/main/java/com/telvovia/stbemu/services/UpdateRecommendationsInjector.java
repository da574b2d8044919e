/*
 * Dagger members injector that sets UpdateRecommendationsService.repository from a Provider of
 * AppSettings2; onHandleIntent reads that field, so an uninjected service fails there.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.storage.AppSettings2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateRecommendationsInjector implements MembersInjector<UpdateRecommendationsService> {

    private final Provider<AppSettings2> repositoryProvider;

    public UpdateRecommendationsInjector(Provider<AppSettings2> repositoryProvider) {
        // Runs only when assertions are enabled; without them a null provider is accepted and
        // fails on the first injectMembers call.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<UpdateRecommendationsService> create(
            Provider<AppSettings2> repositoryProvider) {
        return new UpdateRecommendationsInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(UpdateRecommendationsService instance) {
        if (instance == null) {
            // A null instance is rejected up front instead of failing on the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
    }
}
