/*
 * Stateless adapter that lets a Stream map Containers to DirectoryNodes through
 * containerToDirectory; one shared instance serves every call, and input of any other type fails
 * the cast.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.support.model.container.Container;

final class ContainerToDirectoryFunction implements Function {

	private static final ContainerToDirectoryFunction INSTANCE = new ContainerToDirectoryFunction();

	private ContainerToDirectoryFunction() {}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object o) {
		return UpnpFileSystemProvider.containerToDirectory((Container) o);
	}
}
