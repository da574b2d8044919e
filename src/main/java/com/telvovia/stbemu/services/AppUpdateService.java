/*
 * Retrofit declaration of two GET calls to the update server. One asks whether an update exists
 * for a version code, application id, platform and flavor; the other turns a file id into a
 * download URL.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.interfaces.update.models.UpdateResponse;
import com.telvovia.stbemu.interfaces.update.models.UpdateUrlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppUpdateService {

    /**
     * The leading slash makes Retrofit resolve the path against the host root, dropping any path
     * in the base URL.
     */
    @GET("/api/v1/updates/check")
    Call<UpdateResponse> checkUpdates(@Query("version_code") int versionCode,
                                      @Query("application_id") String applicationId,
                                      @Query("platform") String platform,
                                      @Query("flavor") String flavor);

    @GET("/api/v1/updates/url")
    Call<UpdateUrlResponse> getUpdateUrl(@Query("file_id") String fileId);
}
