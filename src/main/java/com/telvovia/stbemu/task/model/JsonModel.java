/*
 * Serializes itself to JSON through the Gson instance from GsonHolder whenever toString() is
 * called.
 */
package com.telvovia.stbemu.task.model;

import com.telvovia.stbemu.stb.api.task.settings.GsonHolder;

public final class JsonModel
{
	@Override
	public String toString()
	{
		return GsonHolder.get().toJson(this);
	}
}
