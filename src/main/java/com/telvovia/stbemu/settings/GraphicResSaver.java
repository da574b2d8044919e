package com.telvovia.stbemu.settings;

import com.b.a.a.b_2;
import com.telvovia.stbemu.database.ProfileEntity;

final class GraphicResSaver implements b_2<String> {
    private final ProfileEntity config;

    private GraphicResSaver(ProfileEntity config) {
        this.config = config;
    }

    public static b_2<String> of(ProfileEntity config) { return new GraphicResSaver(config); }

    @Override
    public void a(String value) {
        config.setGraphicResolution(value);
    }
}
