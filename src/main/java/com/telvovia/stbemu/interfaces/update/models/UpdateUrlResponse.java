package com.telvovia.stbemu.interfaces.update.models;

/**
 * The update server's answer with the download URL of an update's file.
 */
public class UpdateUrlResponse {
	public UrlData data;

	public static class UrlData {
		public String url;
	}
}
