package com.telvovia.stbemu.net.upnp.service;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Gives the bound UPnP service; null until it is bound.
 */
public interface UpnpServiceProvider {
	AndroidUpnpService getUpnpService();
}
