package com.telvovia.stbemu.gui.activities;

import java.util.List;

import com.telvovia.stbemu.database.RemoteControlKey;

/**
 * One remote control of a backup, with its keys.
 */
public class RemoteControlBackup {
	public String name;
	public List<RemoteControlKey> keys;
}
