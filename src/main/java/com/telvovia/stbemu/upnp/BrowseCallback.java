/*
 * Handles the answer to one ContentDirectory Browse during a walk down path, where startIndex is
 * the segment whose container was just browsed. At the last segment it converts the children into
 * file and directory nodes, caching each, and emits them. Otherwise it keeps the child containers
 * whose title equals the next segment and browses each one, blocking until those nested browses
 * finish, then passes their nodes on. Failures and the final completion go to the same emitter.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.Stream;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import timber.log.Timber;

class BrowseCallback extends Browse {

	final UpnpFileSystemProvider provider;
	final ObservableEmitter observer;
	final int startIndex;
	final String[] path;
	final int listedKinds;
	final Service service;

	BrowseCallback(UpnpFileSystemProvider provider, Service service, String containerId, BrowseFlag flag,
						  ObservableEmitter observer, int startIndex, String[] path, int listedKinds, Service remoteService) {

		// The action targets the first service argument, while remoteService is kept for the
		// deeper browses started below.
		super(service, containerId, flag);

		this.provider = provider;
		this.observer = observer;
		this.startIndex = startIndex;
		this.path = path;
		this.listedKinds = listedKinds;
		this.service = remoteService;
	}

	@Override
	public void failure(ActionInvocation invocation, UpnpResponse op,
							   String defaultMsg) {
		observer.onError(new RuntimeException(defaultMsg));
	}

	@Override
	public void received(final ActionInvocation invocation, final DIDLContent didl) {

		Timber.d("received: " + invocation + ", " + didl);

		// For example, with path ["Dev","Music","Rock"] the root is browsed at startIndex 0, Music
		// at 1 and Rock at 2, and children are listed only at 2.
		if (startIndex == path.length - 1) {

			// The last part of the path was reached, the user must want
			// to read the contents of a directory

			// bit 2: files
			if ((listedKinds & 2) == 2) {
				Stream.of(didl.getItems())
						.peek(ItemCacheConsumer.of(this, path, startIndex))
						.map(ItemToFileFunction.getInstance())
						.forEach(FileConsumer.of(observer));
			}

			// bit 1: containers
			if ((listedKinds & 1) == 1) {
				Stream.of(didl.getContainers())
						.peek(ContainerCacheConsumer.of(this, path, startIndex))
						.map(ContainerToDirectoryFunction.getInstance())
						.forEach(DirectoryResultConsumer.of(observer));
			}
		} else {
			// Go one step down the 'tree' path
			int index = startIndex + 1;
			String containerTitle = path[index];

			// If no container matches, nothing is emitted and the walk ends empty; containers
			// sharing the title are all browsed and their results merged.
			Observable dirs = Observable.fromIterable(didl.getContainers())

					.doOnNext(DescentCacheConsumer.of(this, path, startIndex))

					.filter(ContainerTitlePredicate.of(containerTitle))

					.flatMap(ContainerBrowseFunction.of(this, service, path, index, listedKinds));

			// this will pass the found items and errors on to the caller, before it completes below
			dirs.blockingSubscribe(NodeConsumer.of(observer), ErrorConsumer.of(observer));
		}

		observer.onComplete();
	}

	@Override
	public void updateStatus(Status status) {
		Timber.w("UPnP status: " + status);
	}
}
