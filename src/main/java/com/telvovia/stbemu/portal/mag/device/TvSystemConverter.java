package com.telvovia.stbemu.portal.mag.device;

import java.util.Arrays;

/**
 * A profile keeps its TV system as an index; the portal reads and writes the system's name.
 */
public final class TvSystemConverter {

    private static final String[] SYSTEMS = {"PAL", "576p-50", "720p-50", "1080i-50", "1080p-50", "NTSC", "720p-60",
            "1080i-60", "1080p-60"};

    private TvSystemConverter() {
    }

    /**
     * The name of the TV system; an unset or unknown one is the first, PAL.
     */
    public static String format(Integer tvSystem) {
        return tvSystem != null && tvSystem >= 0 && tvSystem < SYSTEMS.length ? SYSTEMS[tvSystem] : SYSTEMS[0];
    }

    /**
     * The index of the named TV system; an unknown name gives the first, PAL.
     */
    public static Integer parse(String name) {
        return Math.max(0, Arrays.asList(SYSTEMS).indexOf(name));
    }
}
