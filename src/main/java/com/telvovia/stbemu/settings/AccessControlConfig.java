package com.telvovia.stbemu.settings;

/**
 * The access control settings, as "access.control.json" gives them to the portal: the emulator keeps
 * none, so it serializes to an empty object.
 */
class AccessControlConfig {
}
