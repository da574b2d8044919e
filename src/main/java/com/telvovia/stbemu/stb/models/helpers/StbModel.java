/*
 * Data holder that Gson fills from stb_models.json when StbModelRegistry parses it. Fields are set
 * by reflection, so there are no setters, and the per-type lookups return empty collections rather
 * than null for an unknown firmware type.
 */
package com.telvovia.stbemu.stb.models.helpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An emulated STB model: its firmwares, and by firmware type the user agents and display
 * resolutions it offers.
 */
public class StbModel {

	public static class FirmwareInfo {
		private String name;
		private String type;

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}
	}

	public static class UserAgent {
		private String name;
		private String value;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return name + " -> " + value;
		}
	}

	private String key;
	private String name;
	private String defaultDisplayResolution;
	/**
	 * The declared LinkedHashMap keeps firmwares in the order they appear in the JSON, so callers
	 * that list them see that order.
	 */
	private LinkedHashMap<String, FirmwareInfo> firmwares;
	private Map<String, List<UserAgent>> userAgents;
	private Map<String, LinkedHashMap<String, String>> displayResolutions;

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public Map<String, FirmwareInfo> getFirmwares() {
		return firmwares;
	}

	/**
	 * An unknown type yields a new empty list. A known type returns the list held in the map
	 * itself, so changing that list changes the model.
	 */
	public Iterable<UserAgent> getUserAgents(String type) {
		List<UserAgent> found = userAgents.get(type);
		return found == null ? new ArrayList<UserAgent>() : found;
	}

	/**
	 * Same pattern as getUserAgents. Resolutions stay in file order because the inner maps are
	 * LinkedHashMaps, and an unknown type gets a fresh empty map.
	 */
	public LinkedHashMap<String, String> getDisplayResolutions(String type) {
		LinkedHashMap<String, String> found = displayResolutions.get(type);
		return found == null ? new LinkedHashMap<String, String>() : found;
	}

	public String getDefaultDisplayResolution() {
		return defaultDisplayResolution;
	}

	/**
	 * Returns only the key, so a model shown in a list or a log appears by its key.
	 */
	@Override
	public String toString() {
		return key;
	}
}
