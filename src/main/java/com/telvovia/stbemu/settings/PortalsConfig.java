package com.telvovia.stbemu.settings;

import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.storage.AppSettings2;

import java.util.ArrayList;
import java.util.List;

/**
 * The portals the box knows, as "portals.json" gives them to the portal: each profile's name and URL.
 */
class PortalsConfig {
    final List<Portal> portals = new ArrayList<>();

    PortalsConfig(AppSettings2 repository) {
        for (ProfileEntity profile : repository.loadAll(ProfileEntity.class)) {
            portals.add(new Portal(profile.getName(), profile.getPortalUrl()));
        }
    }

    static class Portal {
        final String name;
        final String url;

        Portal(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
