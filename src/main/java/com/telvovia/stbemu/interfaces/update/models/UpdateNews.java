package com.telvovia.stbemu.interfaces.update.models;

/**
 * The news of an update in one language.
 */
public class UpdateNews {
	public String language;
	public String text;
}
