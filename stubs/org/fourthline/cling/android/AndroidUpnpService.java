// Stand-in for cling's org.fourthline.cling.android.AndroidUpnpService: what the bound UPnP service gives its clients.
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {
	Registry getRegistry();

	ControlPoint getControlPoint();
}
