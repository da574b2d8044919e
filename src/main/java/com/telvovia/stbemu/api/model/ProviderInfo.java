package com.telvovia.stbemu.api.model;

/**
 * One IPTV provider of the catalogue, as its card shows it.
 */
public class ProviderInfo {

	public Long id;
	public String name;
	public String description;
	public String url;
}
