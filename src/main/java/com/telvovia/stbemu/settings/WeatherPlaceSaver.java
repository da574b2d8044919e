/*
 * Consumer that writes each accepted weather place string to the ProfileEntity captured by of()
 * through setWeatherPlace. WeatherPlaceSupplier reads that same field back on request.
 */
package com.telvovia.stbemu.settings;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.ProfileEntity;

final class WeatherPlaceSaver implements Consumer<String> {
    private final ProfileEntity config;

    private WeatherPlaceSaver(ProfileEntity config) {
        this.config = config;
    }

    public static Consumer<String> of(ProfileEntity config) { return new WeatherPlaceSaver(config); }

    @Override
    public void accept(String value) {
        config.setWeatherPlace(value);
    }
}
