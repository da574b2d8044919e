package com.telvovia.stbemu.player;

import com.telvovia.stbemu.player.api.Track;

/**
 * A track by its pid (its index among the media's tracks), description and languages. The
 * no-argument form is the undefined track, pid -1.
 */
public class TrackDescriptor implements Track {
    private final int pid;
    private final String description;
    private final String[] languages;

    public TrackDescriptor() {
        this(-1, "", new String[0]);
    }

    public TrackDescriptor(int pid, String description, String[] languages) {
        this.pid = pid;
        this.description = description;
        this.languages = languages;
    }

    @Override
    public int getId() {
        return pid;
    }

    @Override
    public String getLanguage() {
        return languages.length > 0 && languages[0] != null ? languages[0] : "";
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String toString() {
        return "Track{" + pid + ", " + getLanguage() + ", " + description + "}";
    }
}
