package com.telvovia.stbemu.upnp;

import com.b.a.a.c_2;

import org.fourthline.cling.support.model.container.Container;

final class ContainerToDirectoryFunction implements c_2 {

	private static final ContainerToDirectoryFunction INSTANCE = new ContainerToDirectoryFunction();

	private ContainerToDirectoryFunction() {}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object o) {
		// Builds a fresh DirectoryNode, separate from the instance stored in the directory cache.
		return UpnpFileSystemProvider.containerToDirectory((Container) o);
	}
}
