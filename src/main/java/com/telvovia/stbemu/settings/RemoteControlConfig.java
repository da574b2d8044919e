package com.telvovia.stbemu.settings;

/**
 * The LAN remote control settings, as "remoteControl.json" gives them to the portal.
 */
class RemoteControlConfig {
    final boolean enabled;
    final String name;
    final int port;

    RemoteControlConfig(boolean enabled, String name, int port) {
        this.enabled = enabled;
        this.name = name;
        this.port = port;
    }
}
