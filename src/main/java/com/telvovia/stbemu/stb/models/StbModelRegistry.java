/*
 * Loads the model list lazily. The first getModels() call parses the JSON resource into StbModel
 * objects with Gson and keeps them as an unmodifiable list, and later calls return that same list.
 */
package com.telvovia.stbemu.stb.models;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import com.google.gson.Gson;
import com.telvovia.stbemu.stb.models.helpers.StbModel;

/**
 * The STB models the emulator offers, read once from the data file stb_models.json beside this class.
 */
public class StbModelRegistry {

	private static Collection<StbModel> models;

	/**
	 * Synchronized so that concurrent first calls parse the file only once. An IOException becomes
	 * an IllegalStateException and leaves models null, so the next call reads the file again.
	 */
	public static synchronized Collection<StbModel> getModels() {
		if (models == null) {
			try (Reader in = new InputStreamReader(StbModelRegistry.class.getResourceAsStream("stb_models.json"),
					StandardCharsets.UTF_8)) {
				models = Collections.unmodifiableList(Arrays.asList(new Gson().fromJson(in, StbModel[].class)));
			} catch (IOException e) {
				throw new IllegalStateException("STB model data cannot be read", e);
			}
		}
		return models;
	}
}
