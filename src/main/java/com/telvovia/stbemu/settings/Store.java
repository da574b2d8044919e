package com.telvovia.stbemu.settings;

import rx.Observable;

/**
 * One key-value section of the box's settings.
 */
public interface Store {

    String get(String key);

    Integer getInt(String key);

    boolean put(String key, String value);

    boolean putInt(String key, Integer value);

    boolean putBoolean(String key, Boolean value);

    /**
     * Drops the section's stored values.
     */
    boolean refresh();

    boolean remove(String key);

    /**
     * The keys of the section's stored values.
     */
    Observable<String> observe();
}
