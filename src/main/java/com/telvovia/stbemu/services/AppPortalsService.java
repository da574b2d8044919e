/*
 * Retrofit interface with two GET calls: one lists providers, the other returns the portals of one
 * provider, whose id is sent as the provider query parameter.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.api.model.ProviderListResponse;
import com.telvovia.stbemu.remote.api.portals.PortalsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppPortalsService {

    @GET("/api/v1/providers/list")
    Call<ProviderListResponse> getProviders();

    @GET("/api/v1/providers/portals/")
    Call<PortalsResponse> getPortals(@Query("provider") int providerId);
}
