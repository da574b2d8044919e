package com.telvovia.stbemu.core.interfaces;

import android.content.Context;

/**
 * A background service that runs from start until stop.
 */
public interface ServiceLifecycle {

	void start(Context context);

	void stop();

	void restart(Context context);
}
