package com.telvovia.stbemu.settings;

/**
 * One line of mag/timezone_list.conf: "id" "timezone" "name" "offset".
 */
class TimezoneEntry {
    final String id;
    final String timezone;

    TimezoneEntry(String id, String timezone, String name, String offset) {
        this.id = id;
        this.timezone = timezone;
    }
}
