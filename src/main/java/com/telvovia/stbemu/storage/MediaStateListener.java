package com.telvovia.stbemu.storage;

/**
 * Hears storage media being mounted and unmounted, with the mount path.
 */
public interface MediaStateListener {

	void onMounted(String path);

	void onUnmounted(String path);
}
