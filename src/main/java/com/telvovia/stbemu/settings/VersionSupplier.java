package com.telvovia.stbemu.settings;

import com.b.a.a.f_2;
import com.b.a.e_2;

final class VersionSupplier implements f_2<String> {
    private final PortalSettings outer;

    private VersionSupplier(PortalSettings outer) {
        this.outer = outer;
    }

    public static f_2<String> of(PortalSettings outer) { return new VersionSupplier(outer); }

    /**
     * Timezone id of the entry matching the profile's timezone. When no entry matches, a fixed
     * fallback id is returned.
     */
    @Override
    public String b() {
        String       id = outer.config.getTimezone();

        return (String) e_2.a(PortalSettings.timezones)
                .a(TimezoneFilter.of(id))
                .a(TimezoneIdMapper.of())
                .d()
                .c("plus_02_00_13");
    }
}
