package com.telvovia.stbemu.remote.api.portals;

/**
 * The body of GET /api/v1/providers/portals/?provider=<id>. No caller reads its members yet, so it
 * declares none.
 */
public class PortalsResponse {
}
