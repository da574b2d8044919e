package com.telvovia.stbemu.services;

import com.telvovia.stbemu.storage.AppSettings2;

/**
 * Sets the repository field on an UpdateRecommendationsService; a new value is taken from the
 * provider on every injection.
 */
public final class UpdateRecommendationsInjector implements a.a_2<UpdateRecommendationsService> {

    private final javax.a.a_2<AppSettings2> repositoryProvider;

    public UpdateRecommendationsInjector(javax.a.a_2<AppSettings2> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static a.a_2<UpdateRecommendationsService> create(
            javax.a.a_2<AppSettings2> repositoryProvider) {
        return new UpdateRecommendationsInjector(repositoryProvider);
    }

    @Override
    public void a(UpdateRecommendationsService instance) {
        // A null instance fails here with an explicit message rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.b();
    }
}
