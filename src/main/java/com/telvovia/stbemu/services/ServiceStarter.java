package com.telvovia.stbemu.services;

import android.content.Context;

import b.b.h_2;

/**
 * Implemented by services that start from a Context; RemoteControlService is one.
 */
public interface ServiceStarter {

    h_2<String> startService(Context context);
}
