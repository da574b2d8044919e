package com.telvovia.stbemu.gui.activities;

import java.util.List;

/**
 * The remote_controls.json entry of a backup archive.
 */
public class RemoteControlsBackup {
	public List<RemoteControlBackup> remoteControls;
}
