package com.telvovia.stbemu.interfaces.update.models;

import java.util.List;

/**
 * The update server's answer to an update check.
 */
public class UpdateResponse {
	public List<UpdateInfo> updates;
}
