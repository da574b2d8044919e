package com.telvovia.stbemu.api.model;

import java.util.List;

/**
 * The body of GET /api/v1/providers/list: the catalogue's IPTV providers.
 */
public class ProviderListResponse {

	public List<ProviderInfo> providers;
}
