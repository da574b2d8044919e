/*
 * Supplier that returns the weather place of the ProfileEntity captured by of(). It calls
 * getWeatherPlace on every get(), making it the read side of WeatherPlaceSaver's field.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.ProfileEntity;

final class WeatherPlaceSupplier implements Supplier<String> {
    private final ProfileEntity config;

    private WeatherPlaceSupplier(ProfileEntity config) {
        this.config = config;
    }

    public static Supplier<String> of(ProfileEntity config) { return new WeatherPlaceSupplier(config); }

    @Override
    public String get() {
        return config.getWeatherPlace();
    }
}
